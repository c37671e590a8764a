package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 分页查询现金订单 AppPageItemVO
 */
data class OrderAppPageItemResponse(
    /** 订单ID */
    @SerializedName("id") val id: Int? = null,
    /** 订单编号 */
    @SerializedName("orderSn") val orderSn: String? = null,
    /** 盲盒ID */
    @SerializedName("boxId") val boxId: Int? = null,
    /** 盲盒标题 */
    @SerializedName("boxTitle") val boxTitle: String? = null,
    /** 盲盒封面图片 */
    @SerializedName("boxCoverImage") val boxCoverImage: String? = null,
    /** 购买价格项ID */
    @SerializedName("purchasePriceId") val purchasePriceId: Int? = null,
    /** 购买价格项标题 */
    @SerializedName("priceTitle") val priceTitle: String? = null,
    /** 购买数量 */
    @SerializedName("quantity") val quantity: Int? = null,
    /** 实付金额 */
    @SerializedName("amount") val amount: BigDecimal? = null,
    /** 使用的优惠券ID */
    @SerializedName("couponId") val couponId: Int? = null,
    /** 支付方式编码：001 微信，002 支付宝 */
    @SerializedName("payWayCode") val payWayCode: String? = null,
    /** 订单状态，名称见配置中的 orderStatus */
    @SerializedName("status") val status: Int? = null,
    /** 支付时间 */
    @SerializedName("payTime") val payTime: String? = null,
    /** 创建时间 */
    @SerializedName("createdTime") val createdTime: String? = null
)
