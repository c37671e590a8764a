package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 生成订单响应
 */
data class OrderGenerateResponse(
    /** 支付参数：支付宝为订单字符串，微信支付（payWayCode 为 "001"）为支付参数 JSON */
    @SerializedName("orderStr") val orderStr: String? = null
)
