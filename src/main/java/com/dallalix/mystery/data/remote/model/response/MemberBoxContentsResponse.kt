/*
 * Models one entry in a member box, with rarity, quantity, lucky numbers and nested product data,
 * read by Gson.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so callers must null-check each field.
 */
data class MemberBoxContentsResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("rarityLevel")
    val rarityLevel: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("singleNo")
    val singleNo: Int?,
    @SerializedName("rarityName")
    val rarityName: String?,
    @SerializedName("luckyNos")
    val luckyNos: List<MemberBoxLuckyNoResponse>?,
    @SerializedName("product")
    val product: MemberBoxProductResponse?
)
