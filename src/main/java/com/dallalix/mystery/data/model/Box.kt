/*
 * An immutable box record whose BigDecimal keeps its single price exact.
 */
package com.dallalix.mystery.data.model

import java.math.BigDecimal

data class Box(
    val id: Int,
    val title: String,
    val coverImage: String,
    val singlePrice: BigDecimal
)
