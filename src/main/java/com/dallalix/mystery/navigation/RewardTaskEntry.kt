/*
 * Hosts the reward task screen as a destination whose only navigation is popping itself on back.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.home.rewardtask.RewardTaskScreen

class RewardTaskEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Neither the route nor the animation scope is read here.
        RewardTaskScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
