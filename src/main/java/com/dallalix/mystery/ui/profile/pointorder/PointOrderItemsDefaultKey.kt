package com.dallalix.mystery.ui.profile.pointorder

/**
 * Returns null for every item, so no item gets a key of its own.
 */
object PointOrderItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

}
