package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 融合认证登录请求：用 SDK 返回的 verifyToken 换取应用 Token
 */
data class FusionAuthVerifyRequest(
    @SerializedName("verifyToken") val verifyToken: String,
)
