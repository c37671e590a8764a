package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 盲盒价格项响应
 */
data class BoxPriceItemResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("boxId") val boxId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("price") val price: BigDecimal?,
    @SerializedName("originalPrice") val originalPrice: BigDecimal?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("createdTime") val createdTime: String?,
    @SerializedName("updatedTime") val updatedTime: String?
)
