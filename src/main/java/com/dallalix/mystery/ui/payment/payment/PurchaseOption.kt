/*
 * Describes one purchase option with current and original prices kept as text.
 */
package com.dallalix.mystery.ui.payment.payment

data class PurchaseOption(
    val id: Int,
    val title: String,
    val price: String,
    val originalPrice: String,
    val isHot: Boolean = false
)
