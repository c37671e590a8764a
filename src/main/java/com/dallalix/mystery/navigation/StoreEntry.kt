/*
 * Hosts the store screen, opening the detail route of a tapped box above it.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.store.StoreScreen

class StoreEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The callback receives an item with an id, and that id becomes the BoxDetailRoute
        // argument.
        StoreScreen(
            onBoxClick = { navController.navigate(BoxDetailRoute(it.id)) }
        )
    }
}
