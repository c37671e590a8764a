package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 自动登录授权 Token 信息数据
 */
data class FusionAuthTokenData(
    @SerializedName("authToken")
    val authToken: String?,
    
    @SerializedName("schemeCode")
    val schemeCode: String?
)
