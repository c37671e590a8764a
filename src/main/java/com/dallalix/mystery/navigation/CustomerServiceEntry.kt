/*
 * Shows the customer service screen as a navigation destination; the class is called like a
 * function with the animation scope and back-stack entry, and back pops the current entry.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.customerservice.CustomerServiceScreen

internal class CustomerServiceEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    CustomerServiceScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
