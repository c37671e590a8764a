/*
 * Click handler for one box content entry that forwards the box id together with that entry's
 * product id.
 */
package com.dallalix.mystery.ui.box.boxdetail

import com.dallalix.mystery.data.remote.model.response.BoxContentResponse

internal class ProductClickAction(
    private val content: BoxContentResponse,
    private val onProductClick: (Int, Int) -> Unit,
    private val boxId: Int
) : () -> Unit {
    override fun invoke() {
        // An entry without a product id turns the click into a no-op; a null productId calls
        // nothing.
        content.productId?.let { productId ->
            onProductClick(boxId, productId)
        }
    }
}
