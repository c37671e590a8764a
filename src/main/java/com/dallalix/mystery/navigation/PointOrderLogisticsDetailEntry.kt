/*
 * Displays the logistics detail screen pushed from the point order list; the orderSn travels in
 * the route, while this entry only maps the back action to popBackStack.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.logistics.LogisticsDetailScreen

internal class PointOrderLogisticsDetailEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    LogisticsDetailScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
