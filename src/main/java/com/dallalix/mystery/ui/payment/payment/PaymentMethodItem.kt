/*
 * Shows the payment method list as a lazy-list item. It reads the methods and selected index from
 * the UI state and forwards each pick straight to the view model.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class PaymentMethodItem(
    private val uiState: State<PaymentUiState>,
    private val viewModel: PaymentViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        PaymentMethodSection(
            paymentMethods = uiState.value.paymentMethods,
            selectedPaymentMethodIndex = uiState.value.selectedPaymentMethodIndex,
            onMethodSelected = viewModel::selectPaymentMethod
        )
    }
}
