package com.dallalix.mystery.ui.payment.payment

/**
 * Pairs an order string with a pay-way code; equality compares both.
 */
data class PaymentOrderResult(
    val orderStr: String,
    val payWayCode: String,
)
