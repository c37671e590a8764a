package com.dallalix.mystery.data.remote.model.response

import com.dallalix.mystery.data.remote.model.deserializer.CouponStatusDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 优惠券信息响应
 */
data class CouponResponse(
    @SerializedName("id")
    val id: Int? = null,
    
    @SerializedName("memberId")
    val memberId: Int? = null,
    
    @SerializedName("status")
    @JsonAdapter(CouponStatusDeserializer::class)
    val status: Int? = null,
    
    @SerializedName("title")
    val title: String? = null,
    
    @SerializedName("type")
    val type: Int? = null,
    
    @SerializedName("usableMoney")
    val usableMoney: Double? = null,
    
    @SerializedName("money")
    val money: Double? = null,
    
    @SerializedName("expiredTime")
    val expiredTime: String? = null,
    
    @SerializedName("createdTime")
    val createdTime: String? = null
)
