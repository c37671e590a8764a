package com.dallalix.mystery.auth.fusion

/**
 * Fallback agreement link. Both defaults point at the same page.
 */
private const val DEFAULT_FUSION_SERVICE_URL = "https://static.sample-app.example/privacy_policy.html"
private const val DEFAULT_FUSION_PRIVACY_URL = "https://static.sample-app.example/privacy_policy.html"
