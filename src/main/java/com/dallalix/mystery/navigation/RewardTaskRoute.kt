/*
 * Serializable singleton route with no fields, so it serializes without carrying any argument
 * values.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object RewardTaskRoute
