/*
 * Hosts the member box detail screen: it decodes its typed route from the back stack entry, pushes
 * logistics detail or points redemption above itself, and pops on back.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailScreen

/**
 * Keeps only the controller; each call decodes the route from the entry it is given.
 */
class MemberBoxDetailEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The route's memberBoxId is reused for logistics detail and redemption, so all three screens
        // address the same member box.
        val route = backStackEntry.toRoute<MemberBoxDetailRoute>()
        // The screen itself gets no id; only the navigation lambdas capture the route.
        MemberBoxDetailScreen(
            onBack = { navController.popBackStack() },
            onNavigateToLogisticsDetail = { navController.navigate(MemberBoxLogisticsDetailRoute(route.memberBoxId)) },
            onNavigateToPointsRedemption = { navController.navigate(PointsRedemptionRoute(route.memberBoxId)) }
        )
    }
}
