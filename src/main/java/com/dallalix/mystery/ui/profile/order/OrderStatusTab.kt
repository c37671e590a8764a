/*
 * Pairs a tab's label with the status value sent when it is selected.
 */
package com.dallalix.mystery.ui.profile.order

data class OrderStatusTab(
    val label: String,
    val status: String?,
)
