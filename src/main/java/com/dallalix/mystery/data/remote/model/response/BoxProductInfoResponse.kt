/*
 * Holds one product tied to a box, with its rarity level and name, parsed from JSON.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * product is a nested object parsed into ProductResponse and may be null.
 */
data class BoxProductInfoResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("boxId") val boxId: Int?,
    @SerializedName("productId") val productId: Int?,
    @SerializedName("rarityLevel") val rarityLevel: String?,
    @SerializedName("rarityName") val rarityName: String?,
    @SerializedName("product") val product: ProductResponse?
)
