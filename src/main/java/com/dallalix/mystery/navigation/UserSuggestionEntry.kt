/*
 * Shows the user suggestion screen, which the profile screen opens through its feedback callback.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionScreen

internal class UserSuggestionEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // Back pops this entry so the profile screen, or whatever pushed this route,
                    // shows again.
                    UserSuggestionScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
