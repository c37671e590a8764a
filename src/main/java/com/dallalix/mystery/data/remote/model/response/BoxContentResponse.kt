package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 盲盒内容响应DTO
 */
data class BoxContentResponse(

    @SerializedName("id")
    val id: Int?,
    @SerializedName("boxId")
    val boxId: Int?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("rarityLevel")
    val rarityLevel: String?,
    @SerializedName("rarityName")
    val rarityName: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("soldQuantity")
    val soldQuantity: Int?,
    @SerializedName("product")
    val product: ProductResponse?,
    // 时间字段为String类型
    @SerializedName("createdTime")
    val createdTime: String?,
    @SerializedName("updatedTime")
    val updatedTime: String?,

    /** 中奖编号列表 */
    @SerializedName("luckyNos")
    val luckyNos: List<BoxLuckyNo>? = null
)
