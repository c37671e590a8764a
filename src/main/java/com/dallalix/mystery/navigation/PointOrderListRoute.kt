/*
 * Serializable data object used as a destination with no arguments, only one instance.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object PointOrderListRoute
