package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionScreen

class PointsRedemptionEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Captured before any pop, so it is the screen beneath. On success "refreshDetail" is set
        // before popping, and that entry then becomes current.
        val previousEntry = navController.previousBackStackEntry
        PointsRedemptionScreen(
            onBack = { navController.popBackStack() },
            onSuccess = {
                previousEntry?.savedStateHandle?.set("refreshDetail", true)
                navController.popBackStack()
            }
        )
    }
}
