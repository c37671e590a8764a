package com.dallalix.mystery.ui.payment.payment

/**
 * Plain value holder; data-class equality compares code, name and icon together.
 */
data class PaymentMethod(
    val code: String,
    val name: String,
    val icon: Int,
)
