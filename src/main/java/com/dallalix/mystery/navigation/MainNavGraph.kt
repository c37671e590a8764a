package com.dallalix.mystery.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.dallalix.mystery.ui.home.HomeScreen

/**
 * Registers the main screens as one nested graph under MainGraphRoute. Every screen gets the same
 * NavHostController, so all navigation and back handling here act on a single back stack.
 */
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    // Navigating to MainGraphRoute opens HomeRoute, so home is the bottom entry of this graph and
    // the other screens are pushed above it.
    navigation<MainGraphRoute>(startDestination = HomeRoute) {

        composable<HomeRoute> {
            // Every callback pushes a new entry on top of home, and the IDs ride inside the route
            // object. For example, tapping box 7 navigates to BoxDetailRoute(boxId = 7).
            HomeScreen(
                onBoxClick = { boxId ->
                    navController.navigate(BoxDetailRoute(boxId = boxId))
                },
                onNavigateToHotPlay = { navController.navigate(HotPlayRoute) },
                onNavigateToRewardTask = { navController.navigate(RewardTaskRoute) },
                onNavigateToCheckIn = { navController.navigate(CheckInRoute) },
                onNavigateToTrialPlay = { boxId ->
                    navController.navigate(TrialPlayRoute(boxId = boxId))
                }
            )
        }

        composable<HotPlayRoute> { HotPlayEntry(navController)(this, it) }

        composable<RewardTaskRoute> { RewardTaskEntry(navController)(this, it) }

        composable<CheckInRoute> { MainNavGraphComposable2(navController)(this, it) }

        composable<CabinetRoute> { CabinetEntry(navController)(this, it) }

        composable<StoreRoute> { StoreEntry(navController)(this, it) }

        composable<ProfileRoute> { MainNavGraphComposable12(navController)(this, it) }
    }
}
