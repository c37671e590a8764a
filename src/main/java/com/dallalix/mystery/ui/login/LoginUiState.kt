/*
 * Immutable login form snapshot; defaults are empty inputs, zero countdown and an unchecked
 * agreement.
 */
package com.dallalix.mystery.ui.login

data class LoginUiState(
    val phone: String = "",
    val code: String = "",
    val countdown: Int = 0,
    val agreementChecked: Boolean = false,
)
