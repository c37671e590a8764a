package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 会员盒子空间分页响应模型
 */
data class MemberBoxPageResponse(
    /** ID */
    @SerializedName("id") val id: Int?,
    /** 订单ID */
    @SerializedName("orderId") val orderId: Int?,
    /** 盲盒ID */
    @SerializedName("boxId") val boxId: Int?,
    /** 盲盒标题 */
    @SerializedName("boxTitle") val boxTitle: String?,
    /** 盲盒封面图片 */
    @SerializedName("boxCoverImage") val boxCoverImage: String?,
    /** 商品ID */
    @SerializedName("productId") val productId: Int?,
    /** 商品名称 */
    @SerializedName("productName") val productName: String?,
    /** 商品封面图片 */
    @SerializedName("coverImage") val coverImage: String?,
    /** 状态 */
    @SerializedName("status") val status: Int?,
    /** 种子码 */
    @SerializedName("seedCode") val seedCode: String?,
    /** 集市番码 */
    @SerializedName("fairCode") val fairCode: String?,
    /** 拆盒番码 */
    @SerializedName("openCode") val openCode: String?,
    /** 开启时间 */
    @SerializedName("openedAt") val openedAt: String?,
    /** 创建时间 */
    @SerializedName("createdTime") val createdTime: String?
)
