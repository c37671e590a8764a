package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.account.AccountSecurityScreen

/**
 * 账号与安全页面目的地。
 */
class AccountSecurityDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // This screen only reports events; every navigation decision for this page is made here.
        AccountSecurityScreen(
            // 返回上一页
            onBackClick = { navController.popBackStack() },
            // 跳转到注销账号页
            onCancelAccount = { navController.navigate(AccountCancelRoute) },
            // 跳转到营业执照页
            onLicenseClick = { navController.navigate(BusinessLicenseRoute) },
            // 退出登录后清空后退栈并跳转至登录页
            onLogout = {
                navController.navigate(AuthGraphRoot) {
                    // Clearing to id 0 inclusively is used to empty the back stack, so back after
                    // logout does not reopen account pages.
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            },
        )
    }
}
