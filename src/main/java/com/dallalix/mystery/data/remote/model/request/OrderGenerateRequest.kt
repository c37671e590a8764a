/*
 * Carries what is needed to generate an order for a box at a chosen purchase price, paid through a
 * pay-way code, with amount sent as text.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only couponId may be left out; it defaults to null.
 */
@Serializable
data class OrderGenerateRequest(
    @SerializedName("boxId")
    val boxId: Int,
    @SerializedName("purchasePriceId")
    val purchasePriceId: Int,
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("payWayCode")
    val payWayCode: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("couponId")
    val couponId: Int? = null
)
