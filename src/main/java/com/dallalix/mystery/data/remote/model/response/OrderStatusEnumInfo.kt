package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 现金订单状态枚举信息
 */
data class OrderStatusEnumInfo(
    /** 状态码 */
    @SerializedName("code") val code: Int,
    /** 状态名称 */
    @SerializedName("name") val name: String
)
