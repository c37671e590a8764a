package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.payment.pointpayment.PointPaymentScreen

/**
 * 积分支付页面目的地。
 */
class PointPaymentDestination(
    private val navController: NavHostController,
) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // 获取本条目的 SavedStateHandle，用于接收地址选择回调
        // The address list writes selectedAddressId into this handle, because this entry is its
        // previous one.
        val savedStateHandle = entry.savedStateHandle
        PointPaymentScreen(
            // 返回上一页
            onBackClick = { navController.popBackStack() },
            // 地址选择：进入地址列表并携带 isSelectMode 标识
            onAddressSelect = { openAddressSelection(savedStateHandle) },
            // 监听地址选择结果
            selectedAddressId = savedStateHandle.getStateFlow("selectedAddressId", null),
        )
    }

    /**
     * 打开地址选择页：设置 isSelectMode 标识后跳转地址列表。
     */
    private fun openAddressSelection(savedStateHandle: SavedStateHandle) {
        // Set before navigating, so the address list opens in select mode.
        savedStateHandle.set("isSelectMode", true)
        navController.navigate(AddressListRoute)
    }
}
