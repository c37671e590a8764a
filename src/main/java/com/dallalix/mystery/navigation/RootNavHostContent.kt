/*
 * Lays out the app root: a Scaffold whose top bar is shown or hidden from the shared UI state,
 * whose bottom bar comes from the caller, and whose body is one NavHost that opens on the main
 * graph and also holds the auth graph, both driven by the same controller.
 */
package com.dallalix.mystery.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.dallalix.mystery.navigation.core.AppUiStateManager

/**
 * 根布局：顶部栏由 [AppUiStateManager] 决定，底部栏由调用方传入，内容为登录图与主图
 * 应用启动进入主图（首页）；登录图由登录回调和 AuthEvent.Unauthorized 打开
 */
@Composable
fun RootNavHostContent(
    appUiStateManager: AppUiStateManager,
    bottomBar: @Composable () -> Unit,
    rootNavHostController: NavHostController
) {
    val uiState = appUiStateManager.uiState
    // innerPadding goes to the NavHost so that pages sit between the bars instead of under them.
    Scaffold(
        topBar = { if (uiState.isTopBarVisible) uiState.topBarContent() },
        bottomBar = bottomBar
    ) { innerPadding ->
        NavHost(
            navController = rootNavHostController,
            startDestination = MainGraphRoute,
            modifier = Modifier.padding(innerPadding)
        ) {
            // Both graphs are registered on the one root controller, so routes in either graph can
            // be reached from anywhere.
            authNavGraph(rootNavHostController)
            mainNavGraph(rootNavHostController)
        }
    }
}
