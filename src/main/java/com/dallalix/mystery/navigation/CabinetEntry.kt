/*
 * Hosts the cabinet screen as a navigation destination, turning a tapped member box into
 * navigation to that box's detail route.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.cabinet.CabinetScreen

class CabinetEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Nothing is popped here, so back from the detail returns to the cabinet.
        CabinetScreen(
            onBoxClick = { memberBoxId -> navController.navigate(MemberBoxDetailRoute(memberBoxId)) }
        )
    }
}
