/*
 * Shows the profile editing screen with a single back action that pops this entry. No route
 * arguments or saved state are read from the entry passed to Content.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.edit.ProfileEditScreen

/**
 * 个人资料编辑页面目的地。
 */
class ProfileEditDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        ProfileEditScreen(
            onBackClick = { navController.popBackStack() },
        )
    }
}
