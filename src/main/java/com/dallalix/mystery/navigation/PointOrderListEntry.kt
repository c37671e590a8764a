/*
 * Connects the point order list screen to navigation: back pops this entry, and asking for an
 * order's logistics pushes a detail route built from that order's orderSn.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.pointorder.PointOrderListScreen

internal class PointOrderListEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    PointOrderListScreen(
                        onBack = { navController.popBackStack() },
                        onLogisticsDetail = { orderSn -> navController.navigate(PointOrderLogisticsDetailRoute(orderSn)) }
                    )
    }
}
