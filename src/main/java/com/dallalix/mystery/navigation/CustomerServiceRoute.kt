package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 客服中心页面
 */
@Serializable
data object CustomerServiceRoute
