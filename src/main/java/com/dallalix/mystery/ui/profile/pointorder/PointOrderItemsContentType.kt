/*
 * Turns a per-item content-type function into an index-based one through items[index].
 */
package com.dallalix.mystery.ui.profile.pointorder

class PointOrderItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }

}
