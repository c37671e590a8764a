package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 获取融合认证（一键登录）授权 Token 请求
 */
data class FusionAuthTokenRequest(
    /** 客户端平台，如 "Android" */
    @SerializedName("platform") val platform: String,
)
