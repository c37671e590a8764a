/*
 * Serializable destination whose only argument is the integer memberBoxId.
 */
package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MemberBoxDetailRoute(val memberBoxId: Int)
