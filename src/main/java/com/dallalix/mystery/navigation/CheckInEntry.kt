package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.home.checkin.CheckInScreen

internal class CheckInEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // Login is pushed on top, leaving check-in on the back stack; returnToPrevious
                    // = true asks login to pop back here afterwards.
                    CheckInScreen(
                        onBack = { navController.popBackStack() },
                        onRequireLogin = { navController.navigate(FusionLoginRoute(returnToPrevious = true)) }
                    )
    }
}
