package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 提交客服工单请求
 */
data class CustomerServiceCreateRequest(
    /** 联系电话（11 位手机号，超出 Int 范围，故用字符串） */
    @SerializedName("userPhone") val userPhone: String,
    /** 问题描述 */
    @SerializedName("content") val content: String,
    /** 图片地址，最多三张 */
    @SerializedName("image1Url") val image1Url: String? = null,
    @SerializedName("image2Url") val image2Url: String? = null,
    @SerializedName("image3Url") val image3Url: String? = null,
)
