/*
 * Shows the order total as a lazy-list item by passing the state's totalAmount to AmountSection.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class PaymentAmountItem(
    private val uiState: State<PaymentUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AmountSection(
            totalAmount = uiState.value.totalAmount
        )
    }
}
