/*
 * Renders the points redemption order list screen, reached from the profile screen's matching
 * link, and gives it a back action.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListScreen

internal class PointsRedemptionOrderListEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // The back action pops this entry off the stack, so control returns to the
                    // destination that navigated here.
                    PointsRedemptionOrderListScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
