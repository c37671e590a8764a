/*
 * Hosts the account-cancellation screen. Back and phone-update are simple callbacks. After a
 * successful cancellation, it ends the session through the activity-scoped MainViewModel and only
 * then resets navigation to the auth graph. Navigation runs inside logout's completion callback,
 * so it waits for that callback to fire.
 */
package com.dallalix.mystery.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.MainViewModel
import com.dallalix.mystery.ui.profile.account.AccountCancelScreen

/**
 * 注销账号页面目的地。
 */
class AccountCancelDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // Activity 级的 MainViewModel，与 RootNavHost 使用的是同一个实例
        val mainViewModel: MainViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
        AccountCancelScreen(
            // 返回上一页
            onBackClick = { navController.popBackStack() },
            // 更新手机号成功后的回调，此处不做处理
            onUpdatePhoneSuccess = { },
            // 注销成功后清除后退栈并返回登录页
            onCancelSuccess = {
                // 服务端注销只清除了本地用户，这里再结束会话（Token、融合认证会话）
                mainViewModel.logout {
                    // Removes this screen first. The popUpTo(0) below then clears every remaining
                    // entry.
                    navController.popBackStack()
                    navController.navigate(AuthGraphRoot) {
                        // With inclusive set, popUpTo(0) empties the whole back stack, so Back
                        // from the login screen cannot return to the cancelled account's pages.
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            },
        )
    }
}
