/*
 * Serializable route value that identifies one product by its box ID and product ID.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailRoute(val boxId: Int, val productId: Int)
