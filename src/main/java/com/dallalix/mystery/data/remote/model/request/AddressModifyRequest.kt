package com.dallalix.mystery.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * 修改地址请求
 */
@Serializable
data class AddressModifyRequest(
    val id: Int,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null,
    val postalCode: String? = null,
    val isDefault: Boolean? = null,
)
