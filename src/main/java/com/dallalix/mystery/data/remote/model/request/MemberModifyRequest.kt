package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * 修改会员资料请求；为 null 的字段不会发送
 */
data class MemberModifyRequest(
    /** 昵称 */
    @SerializedName("nickname") val nickname: String? = null,
    /** 头像地址 */
    @SerializedName("avatar") val avatar: String? = null,
    /** 个性签名 */
    @SerializedName("personalSignature") val personalSignature: String? = null,
)
