package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 会员盒子空间分页请求；status 为 null 时不按状态筛选
 */
data class MemberBoxPageRequest(
    @SerializedName("pageNum") val pageNum: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("status") val status: Int? = null,
)
