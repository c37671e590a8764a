/*
 * Immutable state for the trial-payment screen: purchase options, the selected one, a text total,
 * and delivery address data.
 */
package com.dallalix.mystery.ui.payment.trialpayment

import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree

data class TrialPaymentUiState(
    val purchaseOptions: List<TrialPurchaseOption> = emptyList(),
    val selectedOptionIndex: Int = 0,
    val totalAmount: String = "0",
    val selectedAddress: Address? = null,
    val isLoadingAddress: Boolean = false,
    val areaTree: List<AreaTree> = emptyList()
)
