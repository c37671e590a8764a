/*
 * Builds a composable lazy-list item that draws the box content at a given index as a product
 * item. Each call creates a new ProductClickAction tied to that entry and the box id.
 */
package com.dallalix.mystery.ui.box.boxdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dallalix.mystery.data.remote.model.response.BoxContentResponse

internal class ProductItemContent(
    private val items: List<BoxContentResponse>,
    private val onProductClick: (Int, Int) -> Unit,
    private val boxId: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or this throws.
        val content = items[index]
        ProductItem(
            content = content,
            onClick = ProductClickAction(content, onProductClick, boxId)
        )
    }
}
