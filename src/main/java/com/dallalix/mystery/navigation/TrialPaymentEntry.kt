package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentScreen

class TrialPaymentEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val currentBackStackEntry = navController.currentBackStackEntry
        // Keys are read and written on the controller's current entry at composition. The
        // "isSelectMode" flag and "selectedAddressId" flow share it, and a null handle leaves the
        // flow null.
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        val route = backStackEntry.toRoute<TrialPaymentRoute>()
        TrialPaymentScreen(
            onBack = { navController.popBackStack() },
            onSelectAddr = {
                savedStateHandle?.set("isSelectMode", true)
                navController.navigate(AddressListRoute)
            },
            onContinueToResell = {
                navController.navigate(CabinetRoute) {
                    // Keeps the main graph's start entry but drops everything above it; single top
                    // avoids stacking a second cabinet.
                    popUpTo(MainGraphRoute) { inclusive = false }
                    launchSingleTop = true
                }
            },
            selectedAddressIdFlow = savedStateHandle?.getStateFlow<Int?>("selectedAddressId", null)
        )
    }
}
