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
        // Keys are read and written on this entry's own handle, which the address list sees as its
        // previous entry. The "isSelectMode" flag and "selectedAddressId" flow share it.
        val savedStateHandle = backStackEntry.savedStateHandle
        val route = backStackEntry.toRoute<TrialPaymentRoute>()
        TrialPaymentScreen(
            onBack = { navController.popBackStack() },
            onSelectAddr = {
                savedStateHandle.set("isSelectMode", true)
                navController.navigate(AddressListRoute)
            },
            onNavigateToCabinet = {
                navController.navigate(CabinetRoute) {
                    // Keeps the main graph's start entry but drops everything above it; single top
                    // avoids stacking a second cabinet.
                    popUpTo(MainGraphRoute) { inclusive = false }
                    launchSingleTop = true
                }
            },
            selectedAddressIdFlow = savedStateHandle.getStateFlow<Int?>("selectedAddressId", null)
        )
    }
}
