/*
 * Registers the login flow as a nested graph whose one screen reads its route arguments and, on
 * login success or dismissal, either pops back to the caller or swaps the whole auth graph for the
 * main graph.
 */
package com.dallalix.mystery.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.dallalix.mystery.ui.login.FusionLoginRouteScreen

/**
 * 登录流程导航图
 * 起始路由为 FusionLoginRoute。
 */
fun NavGraphBuilder.authNavGraph(navController: NavHostController) {
    navigation<AuthGraphRoot>(startDestination = FusionLoginRoute()) {
        composable<FusionLoginRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<FusionLoginRoute>()
            FusionLoginRouteScreen(
                onLoginSuccess = {
                    if (route.returnToPrevious) {
                        // When returnToPrevious is set, only the login entry is popped, so the
                        // user lands back on the screen that opened it.
                        navController.popBackStack()
                    } else {
                        navController.navigate(MainGraphRoute) {
                            // Inclusive removes AuthGraphRoot itself, so Back from the main graph
                            // cannot reopen login.
                            popUpTo(AuthGraphRoot) { inclusive = true }
                        }
                    }
                },
                onFusionSceneDismissed = {
                    if (route.returnToPrevious) {
                        navController.popBackStack()
                    } else {
                        // Dismissing without logging in takes the same path as a successful login.
                        navController.navigate(MainGraphRoute) {
                            popUpTo(AuthGraphRoot) { inclusive = true }
                        }
                    }
                }
            )
        }
    }
}
