/*
 * Draws one coupon row of a lazy list by its index, marking it selected when its id matches
 * selectedCoupon's and passing taps to onSelectCoupon.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dallalix.mystery.data.remote.model.response.CouponResponse

class CouponItemContent(
    private val items: List<CouponResponse>,
    private val selectedCoupon: CouponResponse?,
    private val onSelectCoupon: (CouponResponse) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or this lookup throws.
        val coupon = items[index]
        PaymentCouponItem(
            coupon = coupon,
            selected = selectedCoupon?.id == coupon.id,
            onClick = { onSelectCoupon(coupon) }
        )
    }
}
