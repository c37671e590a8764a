/*
 * Serializable argument-free route object; as a data object, it has one instance and a readable
 * toString.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data object StoreRoute
