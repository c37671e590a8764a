package com.dallalix.mystery.ui.login

private const val DEFAULT_SERVICE_AGREEMENT_URL = "https://static.app.example/privacy_policy.html"

private const val DEFAULT_PRIVACY_POLICY_URL = "https://static.app.example/privacy_policy.html"
