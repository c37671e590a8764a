/*
 * Serializable, argument-free route; as a data object it has one instance.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AddressListRoute
