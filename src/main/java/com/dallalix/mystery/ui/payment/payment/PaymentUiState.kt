/*
 * Holds one snapshot of the payment screen: the purchase options and payment methods with the
 * choice made in each, the coupon lists and the chosen coupon, a total amount kept as text, and
 * the delivery address with its area tree.
 */
package com.dallalix.mystery.ui.payment.payment

import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.CouponResponse

/**
 * Both selection indices default to 0 even while their lists are still empty.
 */
data class PaymentUiState(
    val purchaseOptions: List<PurchaseOption> = emptyList(),
    val selectedOptionIndex: Int = 0,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentMethodIndex: Int = 0,
    val unusedCoupons: List<CouponResponse> = emptyList(), // 未使用的优惠券
    val availableCoupons: List<CouponResponse> = emptyList(), // 可用的优惠券
    val selectedCoupon: CouponResponse? = null, // 选中的优惠券
    val isLoadingCoupons: Boolean = false, // 是否正在加载优惠券
    val totalAmount: String = "0", // 总金额
    val selectedAddress: Address? = null,
    val isLoadingAddress: Boolean = false,
    val areaTree: List<AreaTree> = emptyList()
)
