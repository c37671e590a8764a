package com.dallalix.mystery.auth.fusion

private const val LOG_TAG = "FusionSdkIntegration"
private const val TEMPLATE_LOGIN = "100001"
private const val SMS_HALF_WAY_MAX_SILENT_FAILURES = 3
/**
 * 20_000 ms is 20 seconds to wait for an SDK auth token.
 */
private const val SDK_TOKEN_FETCH_TIMEOUT_MS = 20_000L
private const val FUSION_SMS_ACTIVITY = "com.alicom.fusion.auth.smsauth.FusionSmsActivity"
