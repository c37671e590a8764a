/*
 * Models a shipment tracking result whose Traces list holds LogisticsTraceItem entries, read by
 * Gson from capitalized JSON keys.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep false or null.
 */
data class LogisticsTrackResponse(
    @SerializedName("Success")
    val success: Boolean = false,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("StateEx")
    val stateEx: String? = null,
    @SerializedName("ShipperCode")
    val shipperCode: String? = null,
    @SerializedName("LogisticCode")
    val logisticCode: String? = null,
    @SerializedName("Traces")
    val traces: List<LogisticsTraceItem>? = null
)
