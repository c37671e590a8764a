package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 分页查询积分订单 AppPageItemVO
 */
data class PointOrderAppPageItemResponse(
    /** 订单ID */
    @SerializedName("id") val id: Int? = null,
    /** 订单编号，查询物流时使用 */
    @SerializedName("orderSn") val orderSn: String? = null,
    /** 商品ID */
    @SerializedName("productId") val productId: Int? = null,
    /** 商品名称 */
    @SerializedName("productName") val productName: String? = null,
    /** 商品封面图片 */
    @SerializedName("productCoverImage") val productCoverImage: String? = null,
    /** 兑换数量 */
    @SerializedName("quantity") val quantity: Int? = null,
    /** 消耗积分 */
    @SerializedName("amount") val amount: Double? = null,
    /** 订单状态，名称见配置中的 pointOrderStatus */
    @SerializedName("status") val status: Int? = null,
    /** 物流公司编码 */
    @SerializedName("shipperCode") val shipperCode: String? = null,
    /** 物流单号 */
    @SerializedName("logisticCode") val logisticCode: String? = null,
    /** 创建时间 */
    @SerializedName("createdTime") val createdTime: String? = null
)
