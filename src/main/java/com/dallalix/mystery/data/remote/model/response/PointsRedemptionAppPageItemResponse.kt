package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 分页查询积分兑换的盲盒 AppPageItemVO
 */
data class PointsRedemptionAppPageItemResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("memberBoxId") val memberBoxId: Int? = null,
    @SerializedName("boxId") val boxId: Int? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("productCoverImage") val productCoverImage: String? = null,
    @SerializedName("productPrice") val productPrice: Double? = null,
    @SerializedName("points") val points: Long? = null,
    @SerializedName("createdTime") val createdTime: String? = null
)
