package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 홈 화면용 Type-safe Route.
 */
@Serializable
data object HomeRoute
