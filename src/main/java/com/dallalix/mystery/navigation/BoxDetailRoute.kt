package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 盲盒详情页面
 * 传入盲盒 id
 */
@Serializable
data class BoxDetailRoute(val boxId: Int)
