package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 핫플레이 스크린용 Type-safe Route.
 */
@Serializable
data object HotPlayRoute
