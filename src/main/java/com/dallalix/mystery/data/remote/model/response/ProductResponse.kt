package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 商品信息数据类
 */
data class ProductResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("coverImage") val coverImage: String?,
    @SerializedName("price") val price: BigDecimal?,
    @SerializedName("marketPrice") val marketPrice: BigDecimal?,
    @SerializedName("pointsPrice") val pointsPrice: BigDecimal?,
    @SerializedName("imageList") val imageList: List<ProductImageResponse>?,
)
