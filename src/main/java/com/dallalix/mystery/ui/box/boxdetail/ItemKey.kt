package com.dallalix.mystery.ui.box.boxdetail

import com.dallalix.mystery.data.remote.model.response.BoxContentResponse

/** Maps an item index to the key of the item at that index. */
internal class ItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<BoxContentResponse>
) : (Int) -> Any {
    /**
     * index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
