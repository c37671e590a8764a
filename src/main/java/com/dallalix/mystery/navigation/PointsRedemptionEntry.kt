package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel
import com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionScreen

class PointsRedemptionEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Remembered before any pop, so it stays the screen beneath while this entry exits. On
        // success "refreshDetail" is set before popping, and that entry then becomes current. The
        // flag goes to the handle its MemberBoxDetailViewModel watches, not to the entry's own
        // savedStateHandle.
        val previousEntry = remember(backStackEntry) { navController.previousBackStackEntry }
        val detailViewModel = previousEntry?.let { hiltViewModel<MemberBoxDetailViewModel>(it) }
        PointsRedemptionScreen(
            onBack = { navController.popBackStack() },
            onSuccess = {
                detailViewModel?.savedStateHandle?.set("refreshDetail", true)
                navController.popBackStack()
            }
        )
    }
}
