package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 盲盒稀有度配置响应（包含权重和概率信息）
 */
data class BoxRarityResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("boxId") val boxId: Int?,
    @SerializedName("rarityLevel") val rarityLevel: String?,
    @SerializedName("rarityName") val rarityName: String?,
    @SerializedName("weight") val weight: BigDecimal?,
    @SerializedName("probability") val probability: BigDecimal?,
    @SerializedName("maxQuantity") val maxQuantity: Int?,
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("createdTime") val createdTime: String?,
    @SerializedName("updatedTime") val updatedTime: String?
)
