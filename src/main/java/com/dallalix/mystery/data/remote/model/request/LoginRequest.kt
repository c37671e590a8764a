package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 短信验证码登录请求
 */
data class LoginRequest(
    /** 手机号码 */
    @SerializedName("phone") val phone: String,
    /** 短信验证码 */
    @SerializedName("code") val code: String,
)
