/*
 * Turns a per-item content-type function into a lookup by index over a fixed list of box contents.
 */
package com.dallalix.mystery.ui.box.boxdetail

import com.dallalix.mystery.data.remote.model.response.BoxContentResponse

internal class ItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<BoxContentResponse>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws instead of returning null.
        return contentType.invoke(items[index])
    }
}
