/*
 * Serializable, argument-free root route object, a single data object instance.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AuthGraphRoot
