package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 로그인 스크린용 Type-safe Route.
 *
 * returnToPrevious 의 기본값은 false.
 */
@Serializable
data class FusionLoginRoute(val returnToPrevious: Boolean = false)
