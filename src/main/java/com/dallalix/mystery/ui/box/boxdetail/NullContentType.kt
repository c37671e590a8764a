/*
 * A content-type function that gives every item the same null type.
 */
package com.dallalix.mystery.ui.box.boxdetail

internal object NullContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
