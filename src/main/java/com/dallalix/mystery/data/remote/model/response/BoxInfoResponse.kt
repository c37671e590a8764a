package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 盲盒信息响应DTO
 */
data class BoxInfoResponse(

    @SerializedName("id")
    val id: Int?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("coverImage")
    val coverImage: String?,
    @SerializedName("singlePrice")
    val singlePrice: BigDecimal?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("createdTime")
    val createdTime: Map<String, Any>?,
    @SerializedName("updatedTime")
    val updatedTime: Map<String, Any>?,

    @SerializedName("boxRarityList")
    val boxRarityList: List<BoxRarityResponse>?,

    @SerializedName("boxContentsList")
    val boxContentsList: List<BoxContentResponse>?,
)
