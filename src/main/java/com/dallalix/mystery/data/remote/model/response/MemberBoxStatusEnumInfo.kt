package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 会员盒子空间状态枚举信息
 */
data class MemberBoxStatusEnumInfo(
    /** 状态码 */
    @SerializedName("code") val code: Int,
    /** 状态名称 */
    @SerializedName("name") val name: String
)
