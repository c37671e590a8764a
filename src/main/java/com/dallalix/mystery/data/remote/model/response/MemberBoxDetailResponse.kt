/*
 * Holds one member box record decoded by Gson from a JSON response. It gathers the box, its
 * product, the code fields, the shipment details and the timestamps, with the box's contents
 * nested as a list of MemberBoxContentsResponse.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable, and Gson leaves any key missing from the JSON as null, so callers
 * must null-check each field. boxSinglePrice is a BigDecimal, so a price such as 9.90 keeps its
 * exact decimal digits.
 */
data class MemberBoxDetailResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("orderId") val orderId: Int?,
    @SerializedName("boxId") val boxId: Int?,
    @SerializedName("boxTitle") val boxTitle: String?,
    @SerializedName("boxCoverImage") val boxCoverImage: String?,
    @SerializedName("boxSalesNum") val boxSalesNum: Int?,
    @SerializedName("boxSinglePrice") val boxSinglePrice: BigDecimal?,
    @SerializedName("productId") val productId: Int?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("coverImage") val coverImage: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("seedCode") val seedCode: String?,
    @SerializedName("fairCode") val fairCode: String?,
    @SerializedName("fairCodePeriod") val fairCodePeriod: String?,
    @SerializedName("fairCodeIntro") val fairCodeIntro: String?,
    @SerializedName("openCode") val openCode: String?,
    @SerializedName("shipmentStatus") val shipmentStatus: Boolean?,
    @SerializedName("shipperCode") val shipperCode: String?,
    @SerializedName("logisticCode") val logisticCode: String?,
    @SerializedName("customerName") val customerName: String?,
    @SerializedName("openedAt") val openedAt: String?,
    @SerializedName("createdTime") val createdTime: String?,
    @SerializedName("updatedTime") val updatedTime: String?,
    @SerializedName("boxContentsList") val boxContentsList: List<MemberBoxContentsResponse>?,
)
