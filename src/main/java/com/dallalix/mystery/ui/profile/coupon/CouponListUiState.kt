/*
 * One snapshot of the coupon screen: coupons, loading flag and error message.
 */
package com.dallalix.mystery.ui.profile.coupon

import com.dallalix.mystery.data.remote.model.response.CouponResponse

data class CouponListUiState(
    val list: List<CouponResponse> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)
