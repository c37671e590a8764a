package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 刷新 Token 请求
 */
data class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String,
)
