/*
 * Hosts the account-and-security screen and maps its actions to navigation. Back pops, while
 * cancellation and business license push their routes. Logout ends the session through the
 * activity-scoped MainViewModel, which RootNavHost also holds. Opening the auth graph is deferred
 * to logout's completion callback.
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
import com.dallalix.mystery.ui.profile.account.AccountSecurityScreen

/**
 * 账号与安全页面目的地。
 */
class AccountSecurityDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // Activity 级的 MainViewModel，与 RootNavHost 使用的是同一个实例
        val mainViewModel: MainViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
        AccountSecurityScreen(
            // 返回上一页
            onBackClick = { navController.popBackStack() },
            // 跳转到注销账号页
            onCancelAccount = { navController.navigate(AccountCancelRoute) },
            // 跳转到营业执照页
            onLicenseClick = { navController.navigate(BusinessLicenseRoute) },
            // 退出登录后清空后退栈并跳转至登录页
            onLogout = {
                // 结束会话：清除 Token、本地用户与融合认证会话
                mainViewModel.logout {
                    // Navigation starts only when logout invokes this callback.
                    navController.navigate(AuthGraphRoot) {
                        // With inclusive set, popUpTo(0) empties the whole back stack.
                        // launchSingleTop avoids adding a second auth graph entry if one is
                        // already on top.
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            },
        )
    }
}
