/*
 * Renders the coupon list screen for one back-stack entry, opened from the profile screen's coupon
 * link; its back action pops this entry so the previous destination shows again.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.coupon.CouponListScreen

internal class CouponListEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    CouponListScreen(
                        onBack = { navController.popBackStack() }
                    )
    }
}
