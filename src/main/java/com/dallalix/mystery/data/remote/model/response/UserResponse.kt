package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 用户信息响应
 */
data class UserResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("personalSignature")
    val personalSignature: String? = null,
    @SerializedName("points")
    val points: Int,
    @SerializedName("lastLoginTime")
    val lastLoginTime: String? = null,
    @SerializedName("createdTime")
    val createdTime: String? = null
)
