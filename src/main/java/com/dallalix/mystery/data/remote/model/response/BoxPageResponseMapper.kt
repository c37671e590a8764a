/*
 * Maps a box page response to Box, replacing each null with a default.
 */
package com.dallalix.mystery.data.remote.model.response

import com.dallalix.mystery.data.model.Box
import java.math.BigDecimal

/**
 * For example, a null singlePrice becomes BigDecimal.ZERO and a null title becomes an empty
 * string.
 */
fun BoxPageResponse.toBox(): Box = Box(
    id = id ?: 0,
    title = title ?: "",
    coverImage = coverImage ?: "",
    singlePrice = singlePrice ?: BigDecimal.ZERO
)
