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
        // screen reports. Claiming rewards opens login marked as coming from the shop.
        val route = backStackEntry.toRoute<TrialPlayRoute>()
        TrialPlayScreen(
            onBack = { navController.popBackStack() },
            onOptimalResultClick = { productId, boxId -> navController.navigate(ProductDetailRoute(productId, boxId)) },
            onLetsMakeADealClick = { navController.navigate(TrialPaymentRoute(route.boxId)) },
            onClaimRewardsClick = { navController.navigate(FusionLoginRoute(isFromShop = true)) }
        )
    }
}
