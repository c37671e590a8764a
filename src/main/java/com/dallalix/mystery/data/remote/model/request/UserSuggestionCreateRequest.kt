package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 提交意见反馈请求
 */
data class UserSuggestionCreateRequest(
    /** 反馈内容 */
    @SerializedName("message") val message: String,
)
