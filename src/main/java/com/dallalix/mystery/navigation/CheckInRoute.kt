package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 签到页面
 */
@Serializable
data object CheckInRoute
