package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 商品图片数据类
 */
data class ProductImageResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("category") val category: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
)
