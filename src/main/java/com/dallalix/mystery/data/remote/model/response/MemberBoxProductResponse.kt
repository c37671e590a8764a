package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 会员盒子空间商品响应模型
 */
data class MemberBoxProductResponse(
    /** 商品ID */
    @SerializedName("id") val id: Int?,
    /** 商品名称 */
    @SerializedName("name") val name: String?,
    /** 商品描述 */
    @SerializedName("description") val description: String?,
    /** 商品封面图片 */
    @SerializedName("coverImage") val coverImage: String?,
    /** 商品售出价格 */
    @SerializedName("price") val price: BigDecimal?,
    /** 商品市场价格 */
    @SerializedName("marketPrice") val marketPrice: BigDecimal?,
    /** 商品图片列表 */
    @SerializedName("imageList") val imageList: List<MemberBoxProductImageResponse>?
)
