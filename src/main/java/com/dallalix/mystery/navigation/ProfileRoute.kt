/*
 * Serializable argument-free route object; every reference is the same single instance, so
 * equality always holds.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ProfileRoute
