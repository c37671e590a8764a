/*
 * Phone-number payload for an SMS request; unlike its neighbours, it carries no serialization
 * annotations.
 */
package com.dallalix.mystery.data.remote.model.request

data class SmsRequest(
    val phone: String,
)
