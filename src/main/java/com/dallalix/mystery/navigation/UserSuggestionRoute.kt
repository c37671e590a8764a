package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 意见反馈页面路由
 */
@Serializable
data object UserSuggestionRoute
