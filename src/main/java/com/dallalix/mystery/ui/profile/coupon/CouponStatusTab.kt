/*
 * Pairs a tab label with the status sent in the list request.
 */
package com.dallalix.mystery.ui.profile.coupon

data class CouponStatusTab(val label: String, val status: Int?)
