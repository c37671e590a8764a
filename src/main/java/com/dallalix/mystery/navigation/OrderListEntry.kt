/*
 * Renders the order list screen for its back-stack entry, with back wired to popBackStack.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.order.OrderListScreen

internal class OrderListEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // Popping returns to whichever destination pushed this one, for example the
                    // profile screen through its onNavigateToOrderList callback.
                    OrderListScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
