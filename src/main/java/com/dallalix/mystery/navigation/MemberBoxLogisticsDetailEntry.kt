/*
 * Hosts the member box logistics detail screen in the navigation graph and gives it only a back
 * callback that pops this entry.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailScreen

internal class MemberBoxLogisticsDetailEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // No route arguments are read from the entry here, so this call passes the
                    // screen nothing besides the back action.
                    MemberBoxLogisticsDetailScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
