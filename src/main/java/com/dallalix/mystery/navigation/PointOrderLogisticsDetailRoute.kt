/*
 * Serializable data class holding one required String, so kotlinx.serialization can encode it as a
 * navigation route.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PointOrderLogisticsDetailRoute(val orderSn: String)
