/*
 * Adapts a key function taking index and AreaTree into an index-only lookup that reads
 * items[index] for each call.
 */
package com.dallalix.mystery.ui.address.addressedit

import com.dallalix.mystery.data.remote.model.response.AreaTree

internal class AreaItemKey(private val key: (Int, AreaTree) -> Any, private val items: List<AreaTree>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
