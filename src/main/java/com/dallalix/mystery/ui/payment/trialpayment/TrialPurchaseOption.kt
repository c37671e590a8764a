/*
 * One trial purchase choice, with its price held as text.
 */
package com.dallalix.mystery.ui.payment.trialpayment

data class TrialPurchaseOption(
    val id: Int,
    val title: String,
    val price: String
)
