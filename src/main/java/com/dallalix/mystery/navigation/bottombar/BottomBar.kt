/*
 * Draws the four-tab bottom navigation and keeps its selection in step with the root back stack.
 * Each tab pairs a route object, which it navigates to, with that object's class, which it tests
 * against the current destination. The bar observes the current back stack entry and marks a tab
 * selected when that destination or any graph above it matches the class. A click navigates with
 * per-tab state saved and restored.
 */
package com.dallalix.mystery.navigation.bottombar

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.CabinetRoute
import com.dallalix.mystery.navigation.HomeRoute
import com.dallalix.mystery.navigation.ProfileRoute
import com.dallalix.mystery.navigation.StoreRoute
import com.dallalix.mystery.ui.theme.AppIcons
import kotlin.reflect.KClass

/**
 * route is the object passed to navigate, routeClass is matched against destinations, and label is
 * a string resource id.
 */
private class BottomBarTab(
    val route: Any,
    val routeClass: KClass<*>,
    val label: Int,
    val selectedIcon: ImageVector,
    val icon: ImageVector
)

/**
 * List order is the order of the items in the bar.
 */
private val tabs = listOf(
    BottomBarTab(HomeRoute, HomeRoute::class, R.string.home, AppIcons.HomeFilled, AppIcons.HomeOutlined),
    BottomBarTab(CabinetRoute, CabinetRoute::class, R.string.cabinet, AppIcons.ShoppingCartFilled, AppIcons.ShoppingCartOutlined),
    BottomBarTab(StoreRoute, StoreRoute::class, R.string.store, AppIcons.StoreFilled, AppIcons.StoreOutlined),
    BottomBarTab(ProfileRoute, ProfileRoute::class, R.string.profile, AppIcons.ProfileFilled, AppIcons.ProfileOutlined)
)

/**
 * 底部导航栏：首页、盒柜、商城、我的
 */
@Composable
fun BottomBar(navController: NavHostController) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val destination = backStackEntry?.destination
    NavigationBar {
        // hierarchy walks from the destination up through its parent graphs, so a tab is also
        // selected when its route is a graph that contains the current screen. Before any entry
        // exists, no tab is selected.
        tabs.forEach { tab ->
            val selected = destination?.hierarchy?.any { it.hasRoute(tab.routeClass) } == true
            // Example: with Home › Store › detail on the stack, tapping Profile pops and saves
            // Store and detail and leaves Home › Profile. Tapping Store later brings back Store ›
            // detail.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    navController.navigate(tab.route) {
                        // 切换标签时保留各标签的返回栈，重复点击不会叠加
                        popUpTo(HomeRoute) { saveState = true }
                        launchSingleTop = true
                        // restoreState brings back the stack that an earlier popUpTo with
                        // saveState saved for this tab.
                        restoreState = true
                    }
                },
                icon = { Icon(if (selected) tab.selectedIcon else tab.icon, contentDescription = null) },
                label = { Text(stringResource(tab.label)) }
            )
        }
    }
}
