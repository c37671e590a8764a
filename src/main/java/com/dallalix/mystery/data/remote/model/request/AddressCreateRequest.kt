/*
 * Holds the receiver's name, phone and address parts, serialized with kotlinx.serialization.
 */
package com.dallalix.mystery.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * When postalCode and isDefault hold their default values, they are left out on encoding unless
 * the Json instance enables encodeDefaults.
 */
@Serializable
data class AddressCreateRequest(
    val receiverName: String,
    val receiverPhone: String,
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val postalCode: String? = null,
    val isDefault: Boolean = false
)
