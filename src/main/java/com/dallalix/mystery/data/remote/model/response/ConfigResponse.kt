package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 系统配置响应
 */
data class ConfigResponse(
    // 字典数据
    @SerializedName("dicts")
    val dicts: Dicts,

    // 协议链接
    @SerializedName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = null,

    @SerializedName("serviceAgreementUrl")
    val serviceAgreementUrl: String? = null,

    @SerializedName("paymentAgreementUrl")
    val paymentAgreementUrl: String? = null,

    // 营业执照
    @SerializedName("businessLicenseUrl")
    val businessLicenseUrl: String? = null,

    // 积分兑换比例与说明
    @SerializedName("pointRedemptionRatio")
    val pointRedemptionRatio: String? = null,
    @SerializedName("pointRedemptionIntro")
    val pointRedemptionIntro: String? = null,

    // 试玩盒子编码
    @SerializedName("trialPlayBoxCode")
    val trialPlayBoxCode: String? = null,
    
    // 客服电话
    @SerializedName("servicePhone")
    val servicePhone: String? = null,

    // 客服微信
    @SerializedName("serviceWechat")
    val serviceWechat: String? = null,

    // --- 枚举字典 ---
    
    // 商品状态
    @SerializedName("memberBoxStatus")
    val memberBoxStatus: List<MemberBoxStatusEnumInfo>? = null,

    // 现金订单状态
    @SerializedName("orderStatus")
    val orderStatus: List<OrderStatusEnumInfo>? = null,

    // 积分订单状态
    @SerializedName("pointOrderStatus")
    val pointOrderStatus: List<PointOrderStatusEnumInfo>? = null
)
