/*
 * Serializable route carrying two required Int values with no defaults; both must be supplied when
 * constructing it.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PointPaymentRoute(
    val boxId: Int,
    val productId: Int
)
