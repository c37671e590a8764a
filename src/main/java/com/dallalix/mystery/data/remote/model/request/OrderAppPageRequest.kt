package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 现金订单分页请求；status 为 null 时查询全部状态
 */
data class OrderAppPageRequest(
    @SerializedName("pageNum") val pageNum: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("status") val status: String? = null
)
