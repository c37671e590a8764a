/*
 * Shows the coupon choice as a lazy-list item. Coupons, the current pick and the loading flag come
 * from the UI state. The callbacks either raise the caller's sheet flag or tell the view model to
 * drop the coupon.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PaymentCouponItem(
    private val uiState: State<PaymentUiState>,
    private val showCouponSheet: MutableState<Boolean>,
    private val viewModel: PaymentViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CouponSelectSection(
            availableCoupons = uiState.value.availableCoupons,
            selectedCoupon = uiState.value.selectedCoupon,
            isLoadingCoupons = uiState.value.isLoadingCoupons,
            onOpenCouponSheet = { showCouponSheet.value = true },
            onClearCoupon = { viewModel.selectCoupon(null) }
        )
    }
}
