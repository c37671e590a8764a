/*
 * Shipping address record decoded by kotlinx.serialization.
 */
package com.dallalix.mystery.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Only postalCode and the two timestamps may be missing from the input; any other absent key makes
 * decoding fail.
 */
@Serializable
data class Address(
    val id: Int,
    val memberId: Int,
    val receiverName: String,
    val receiverPhone: String,
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val postalCode: String? = null,
    val isDefault: Boolean,
    val createdTime: String? = null,
    val updatedTime: String? = null
)
