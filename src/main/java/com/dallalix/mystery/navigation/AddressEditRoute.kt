/*
 * Serializable route with an optional id, which is null when omitted.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AddressEditRoute(val id: Int? = null)
