package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 메인 그래프를 가리키는 marker Route.
 */
@Serializable
data object MainGraphRoute
