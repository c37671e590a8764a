package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 会员盒子空间商品图片响应模型
 */
data class MemberBoxProductImageResponse(
    /** 图片ID */
    @SerializedName("id") val id: Int?,
    /** 图片类别 */
    @SerializedName("category") val category: Int?,
    /** 图片URL */
    @SerializedName("imageUrl") val imageUrl: String?
)
