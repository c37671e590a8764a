/*
 * Hosts the hot play screen as a destination, popping it on back and opening a tapped box's detail
 * route above it.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.home.hotplay.HotPlayScreen

class HotPlayEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Box ids from the screen pass unchanged into BoxDetailRoute.
        HotPlayScreen(
            onBack = { navController.popBackStack() },
            onBoxClick = { boxId -> navController.navigate(BoxDetailRoute(boxId)) }
        )
    }
}
