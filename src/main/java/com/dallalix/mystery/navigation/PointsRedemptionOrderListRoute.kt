/*
 * Serializable data object with no fields, so there is a single instance and it takes no
 * arguments.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object PointsRedemptionOrderListRoute
