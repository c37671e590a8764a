package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 积分订单状态枚举信息
 */
data class PointOrderStatusEnumInfo(
    /** 状态码 */
    @SerializedName("code") val code: Int,
    /** 状态名称 */
    @SerializedName("name") val name: String
)
