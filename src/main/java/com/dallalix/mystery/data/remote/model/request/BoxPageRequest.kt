package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 盲盒列表请求
 */
data class BoxPageRequest(
    @SerializedName("pageNum") val pageNum: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("category") val category: String? = null,
    @SerializedName("showHome") val showHome: Boolean? = null,
)
