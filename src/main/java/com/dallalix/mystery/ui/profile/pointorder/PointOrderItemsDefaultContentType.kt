package com.dallalix.mystery.ui.profile.pointorder

/**
 * Returns null for every item, so all items share one content type.
 */
object PointOrderItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

}
