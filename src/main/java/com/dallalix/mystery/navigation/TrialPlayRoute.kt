package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/** 试玩页路由，接收盲盒 ID */
@Serializable
data class TrialPlayRoute(val boxId: Int)
