/*
 * Request body for generating a point order, naming product, address and quantity with a numeric
 * amount; none of the four fields has a default.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PointOrderGenerateRequest(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("addressId")
    val addressId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("amount")
    val amount: Double
)
