/*
 * Carries the service agreement and privacy policy links shown during fusion login.
 */
package com.dallalix.mystery.auth.fusion

data class FusionAuthPrivacyUrls(
    val serviceAgreementUrl: String,
    val privacyPolicyUrl: String,
)
