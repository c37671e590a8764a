/*
 * Holds the guest auth token and scheme code cached by FusionAuthSession.
 */
package com.dallalix.mystery.auth.fusion

internal data class CachedFusionTokens(
    val authToken: String,
    val schemeCode: String,
)
