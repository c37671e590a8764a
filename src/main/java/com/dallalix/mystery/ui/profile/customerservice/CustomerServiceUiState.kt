/*
 * Immutable snapshot of the customer service form; the defaults describe an empty, idle form.
 */
package com.dallalix.mystery.ui.profile.customerservice

data class CustomerServiceUiState(
    val phone: String = "",
    val message: String = "",
    val imageUris: List<String> = emptyList(),
    val isLoading: Boolean = false
)
