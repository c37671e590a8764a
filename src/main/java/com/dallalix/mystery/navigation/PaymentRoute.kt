/*
 * Serializable destination whose only argument is the integer boxId.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentRoute(val boxId: Int)
