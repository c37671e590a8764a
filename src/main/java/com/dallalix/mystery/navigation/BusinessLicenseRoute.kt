package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 营业执照展示页面
 */
@Serializable
data object BusinessLicenseRoute
