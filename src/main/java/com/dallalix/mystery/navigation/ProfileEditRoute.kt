/*
 * Serializable singleton route with no arguments; as a data object, its toString prints its name.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProfileEditRoute
