package com.dallalix.mystery.ui.box.boxdetail

/**
 * Ignores the item it is given and always returns null.
 */
internal object NullItemKey : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
