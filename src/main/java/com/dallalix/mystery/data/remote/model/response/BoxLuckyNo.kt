package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 中奖编号DTO
 */
data class BoxLuckyNo(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("boxId")
    val boxId: Int?,
    @SerializedName("contentsId")
    val contentsId: Int?,
    @SerializedName("startNo")
    val startNo: String?,
    @SerializedName("endNo")
    val endNo: String?
)
