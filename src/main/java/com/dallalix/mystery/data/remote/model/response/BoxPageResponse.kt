/*
 * Gson fills each field from the JSON key named in its SerializedName, and every field is
 * nullable.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * category has no matching field in Box, so toBox drops it.
 */
data class BoxPageResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("category") val category: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("coverImage") val coverImage: String?,
    @SerializedName("singlePrice") val singlePrice: BigDecimal?
)
