/*
 * Immutable state for the point-payment screen: product loading and errors, points per unit,
 * chosen quantity, delivery address with its area tree, and submission status.
 */
package com.dallalix.mystery.ui.payment.pointpayment

import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse

data class PointPaymentUiState(
    val productInfo: BoxProductInfoResponse? = null,
    val isLoadingProduct: Boolean = true,
    val productError: String? = null,
    val unitPoints: Int = 0,
    val quantity: Int = 1,
    val selectedAddress: Address? = null,
    val isLoadingAddress: Boolean = false,
    val areaTree: List<AreaTree> = emptyList(),
    val isSubmitting: Boolean = false,
    val submitError: String? = null
) {
    /**
     * Computed on each read, so it tracks every copy; unitPoints 50 and quantity 3 give 150.
     */
    val totalPoints: Int
        get() = unitPoints * quantity
}
