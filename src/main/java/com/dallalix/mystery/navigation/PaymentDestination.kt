package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.dallalix.mystery.ui.payment.payment.PaymentScreen

/**
 * 支付页面目的地。
 */
class PaymentDestination(
    private val navController: NavHostController,
) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // 获取本条目的 SavedStateHandle，用于接收地址选择回调
        // This is the payment entry's own handle; the address list reads isSelectMode from it and
        // writes selectedAddressId into it as its previous entry.
        val savedStateHandle = entry.savedStateHandle
        val route = entry.toRoute<PaymentRoute>()
        PaymentScreen(
            // 传入盲盒 id
            boxId = route.boxId,
            // 返回上一页
            onBackClick = { navController.popBackStack() },
            // 地址选择：进入地址列表并携带 isSelectMode 标识
            onAddressSelect = { openAddressSelection(savedStateHandle) },
            // 支付完成后跳转到 Cabinet 页面
            onPayComplete = {
                navController.navigate(CabinetRoute) {
                    // Keeps the main graph entry but drops the pages above it, including payment,
                    // so back from the cabinet does not return here.
                    popUpTo(MainGraphRoute) { inclusive = false }
                    launchSingleTop = true
                }
            },
            // 返回盲盒详情页
            onRetry = {
                val boxDetailRoute = BoxDetailRoute(route.boxId)
                navController.navigate(boxDetailRoute) {
                    // If this box's detail page is on the stack, the pages above it are popped and
                    // that page is reused instead of adding a copy.
                    popUpTo(boxDetailRoute) { inclusive = false }
                    launchSingleTop = true
                }
            },
            // 监听地址选择结果
            selectedAddressId = savedStateHandle.getStateFlow("selectedAddressId", null),
        )
    }

    /**
     * 打开地址选择页：设置 isSelectMode 标识后跳转地址列表。
     */
    private fun openAddressSelection(savedStateHandle: SavedStateHandle) {
        // Set before navigating, so the address list finds the flag when it reads this entry as
        // its previous one.
        savedStateHandle.set("isSelectMode", true)
        navController.navigate(AddressListRoute)
    }
}
