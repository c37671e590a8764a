/*
 * Serializable navigation destination for the login screen, with returnToPrevious defaulting to
 * false.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LoginRoute(
    val returnToPrevious: Boolean = false,
)
