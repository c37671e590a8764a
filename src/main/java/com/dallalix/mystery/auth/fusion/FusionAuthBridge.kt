package com.dallalix.mystery.auth.fusion

/**
 * Host-side callbacks used when embedding Fusion SDK (phone + SMS).
 */
interface FusionAuthBridge {
    fun fusionAuthPrivacyUrls(): FusionAuthPrivacyUrls
    suspend fun fetchSdkAuthToken(): String
    suspend fun submitVerifyToken(verifyToken: String): Boolean
    fun onFusionLoginSucceeded()
    fun onFusionError(message: String)
    /**
     * Optional hook; the default does nothing, so hosts need not override it.
     */
    fun onFusionSceneClosed() {}
}
