/*
 * Describes one step of a shipment trace, read by Gson.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalized, so each property names its key explicitly.
 */
data class LogisticsTraceItem(
    @SerializedName("Action")
    val action: String? = null,
    @SerializedName("AcceptStation")
    val acceptStation: String? = null,
    @SerializedName("AcceptTime")
    val acceptTime: String? = null,
    @SerializedName("Location")
    val location: String? = null
)
