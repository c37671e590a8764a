/*
 * Builds the app's root screen inside a SharedTransitionLayout, holding one AppUiStateManager and
 * one nav controller for as long as it stays composed. While composed, it collects auth events; an
 * Unauthorized event logs out through MainViewModel, whose callback then resets navigation to the
 * auth graph. Messages from SnackBarManager are shown as short centered toasts. On each
 * recomposition the current route decides whether BottomBar is drawn, and the manager is provided
 * through LocalAppUiState to RootNavHostContent.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dallalix.mystery.data.remote.core.event.AuthEvent
import com.dallalix.mystery.navigation.bottombar.BottomBar
import com.dallalix.mystery.navigation.core.AppUiStateManager
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.ui.MainViewModel
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import com.dallalix.mystery.ui.snackbar.ObserveAsEvents
import kotlinx.coroutines.flow.collectLatest
import multiplatform.network.cmptoast.ToastDuration
import multiplatform.network.cmptoast.ToastGravity
import multiplatform.network.cmptoast.showToast

// 所有组件必须在这个组件的作用范围内
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RootNavHost(model: MainViewModel = hiltViewModel()) {
    SharedTransitionLayout {


        // - UI 状态控制器 -
        val appUiStateManager = remember { AppUiStateManager() }


        // 滚动
        val topAppBarState = rememberTopAppBarState()
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

        // The auth handler, the bottom bar and the content all use this controller, so they act on
        // the same back stack.
        val rootNavHostController = rememberNavController()

        // 监听当前路由
        val navBackStackEntry by rootNavHostController.currentBackStackEntryAsState()

        // -- 监听 Auth 事件 --
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) starts this collection once; collectLatest cancels handling of
            // an earlier event if it is still suspended when a newer one arrives.
            model.authEventBus.events.collectLatest { event ->
                when (event) {
                    AuthEvent.Unauthorized -> {
                        model.logout {
                            rootNavHostController.navigate(AuthGraphRoot) {
                                // Popping to 0 inclusively removes every entry, so pressing back
                                // from the auth graph cannot return to a signed-in screen.
                                popUpTo(0) {
                                    inclusive = true
                                }
                                // Keeps a second copy of AuthGraphRoot off the stack if it is
                                // already on top, for example when two Unauthorized events arrive
                                // close together.
                                launchSingleTop = true
                            }
                        }
                        // Posted right after logout is called, not inside its callback, so the
                        // message does not wait for navigation.
                        SnackBarManager.showMessage("登录已过期，请重新登录")
                    }
                }
            }
        }


        // - 监听Toast
        ObserveAsEvents(
            flow = SnackBarManager.events,
        ) { event ->
            showToast(
                message = event.message,
                gravity = ToastGravity.Center,
                backgroundColor = Color.Black.copy(alpha = 0.8f),
                duration = ToastDuration.Short
            )
        }


        // 状态：记录当前是否显示导航栏
        val showBottomBarState = rememberSaveable { mutableStateOf(true) }

        // 动态判断：判断是否显示
        // 判断当前路由是否为跟路由
        val currentRoute = navBackStackEntry?.destination?.route
        // Compares the route string with each tab route's qualified class name; on ProfileRoute
        // this gives true, while a null route (no entry yet) or any other screen gives false.
        val isRootBottomBarRouteAndNotNull = when (currentRoute) {
            HomeRoute::class.qualifiedName -> true

            CabinetRoute::class.qualifiedName -> true

            StoreRoute::class.qualifiedName -> true

            ProfileRoute::class.qualifiedName -> true
            // else 如果当前路由不在这些路由名称里(根底部导航跳转屏)，我们就先假设底部导航栏是隐藏的
            else -> false
        }
        // Written on every recomposition, so the bar follows the route and any restored value is
        // replaced here.
        if (isRootBottomBarRouteAndNotNull) {
            // 在这些路由里
            showBottomBarState.value = true
        } else {
            // 如果不是这4个页面，强制隐藏
            showBottomBarState.value = false
        }


        // 把 Manager 注入给所有子组件
        CompositionLocalProvider(
            LocalAppUiState provides appUiStateManager
        ) {

            // The bottomBar lambda reads the state, so BottomBar is drawn only on the four tab
            // routes.
            RootNavHostContent(
                appUiStateManager = appUiStateManager,
                bottomBar = {
                    if (showBottomBarState.value) BottomBar(rootNavHostController)
                },
                rootNavHostController = rootNavHostController
            )

        }
    }
}
