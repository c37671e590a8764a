/*
 * Serializable route value carrying only a box ID; two instances with equal IDs compare equal.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TrialPaymentRoute(val boxId: Int)
