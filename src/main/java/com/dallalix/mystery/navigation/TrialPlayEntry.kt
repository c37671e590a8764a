package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.dallalix.mystery.ui.box.trialplay.TrialPlayScreen

class TrialPlayEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This route's boxId carries into TrialPaymentRoute, while product detail gets the ids the
        // screen reports. Login opens over this screen and returns to it.
        val route = backStackEntry.toRoute<TrialPlayRoute>()
        TrialPlayScreen(
            onBack = { navController.popBackStack() },
            onProductClick = { boxId, productId -> navController.navigate(ProductDetailRoute(boxId = boxId, productId = productId)) },
            onNavigateToTrialPayment = { navController.navigate(TrialPaymentRoute(route.boxId)) },
            onNavigateToLogin = { navController.navigate(FusionLoginRoute(returnToPrevious = true)) }
        )
    }
}
