/*
 * Shows the purchase options as a lazy-list item. It reads the options and selected index from the
 * UI state and hands each selection directly to the view model.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class PaymentPurchaseOptionsItem(
    private val uiState: State<PaymentUiState>,
    private val viewModel: PaymentViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        PurchaseOptionsSection(
            options = uiState.value.purchaseOptions,
            selectedOptionIndex = uiState.value.selectedOptionIndex,
            onOptionSelected = viewModel::selectPurchaseOption
        )
    }
}
