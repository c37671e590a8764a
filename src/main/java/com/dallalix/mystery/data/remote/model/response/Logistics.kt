/*
 * Wraps one nullable logistics info string, serialized with kotlinx.serialization.
 */
package com.dallalix.mystery.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Logistics(
    val logisticsInfo: String?
)
