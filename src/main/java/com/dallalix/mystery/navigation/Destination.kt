/*
 * Declares a navigation destination whose UI runs inside an AnimatedContentScope and receives the
 * NavBackStackEntry being displayed.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * 导航目的地：在 NavGraph 的 composable 块中渲染其内容
 */
interface Destination {
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry)
}
