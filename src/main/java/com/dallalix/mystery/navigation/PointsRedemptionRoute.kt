/*
 * Serializable route holding one required Int; equality and copy come from the data class.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PointsRedemptionRoute(
    val memberBoxId: Int,
)
