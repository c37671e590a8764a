package com.dallalix.mystery.ui.address.addressedit

import com.dallalix.mystery.data.remote.model.response.AreaTree

/**
 * Always returns null; an out-of-range index still throws from the list read.
 */
internal class AreaItemContentType(private val items: List<AreaTree>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items share a single content type, so none is reported.
        items[index]
        return null
    }
}
