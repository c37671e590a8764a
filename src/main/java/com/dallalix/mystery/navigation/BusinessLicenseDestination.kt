/*
 * Shows the business license screen. Its only action, back, pops this entry from the
 * NavHostController, and the back stack entry passed in is not read.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.account.BusinessLicenseScreen

/**
 * 营业执照页面目的地。
 */
class BusinessLicenseDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        BusinessLicenseScreen(
            onBackClick = { navController.popBackStack() },
        )
    }
}
