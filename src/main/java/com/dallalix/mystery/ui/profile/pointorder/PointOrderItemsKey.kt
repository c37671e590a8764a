/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.dallalix.mystery.ui.profile.pointorder

class PointOrderItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }

}
