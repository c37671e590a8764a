/*
 * Shows the address list either for plain management or for picking an address on behalf of the
 * previous screen. The mode comes from the isSelectMode key in the previous back stack entry's
 * SavedStateHandle. In select mode, the chosen address id is written to that same handle as
 * selectedAddressId and this screen is popped.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.ui.address.addresslist.AddressListScreen

/**
 * 地址列表页面目的地。
 */
class AddressListDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // 获取父级（前一个条目）的 SavedStateHandle
        val previousEntry = navController.previousBackStackEntry
        // Falls back to false when there is no previous entry, the key is absent, or reading it
        // throws.
        val isSelectMode = try {
            previousEntry?.savedStateHandle?.get<Boolean>("isSelectMode") ?: false
        } catch (e: Exception) {
            false
        }

        AddressListScreen(
            // 返回上一页
            onBackClick = {
                navController.popBackStack()
            },
            // 编辑地址
            onAddressEdit = { addressId ->
                navController.navigate(AddressEditRoute(addressId))
            },
            // 选择地址对应的回调：选中后写回上一页 SavedStateHandle 并返回
            onAddressSelected = if (isSelectMode) {
                { address ->
                    onAddressSelected(previousEntry, address)
                }
            } else null,
            // 透传选择态标识
            isSelectMode = isSelectMode,
        )
    }

    /**
     * 地址选中处理：将选中的地址 id 写入上一页的 SavedStateHandle 后返回。
     */
    private fun onAddressSelected(previousEntry: NavBackStackEntry?, address: Address) {
        // The id is written before popping, so the previous entry already holds it when it becomes
        // current again.
        previousEntry?.savedStateHandle?.set("selectedAddressId", address.id)
        navController.popBackStack()
    }
}
