/*
 * Shows the address edit screen and returns to the previous entry when the screen asks to go back.
 * The entry passed to Content is not read, so this class forwards no route arguments.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.address.addressedit.AddressEditScreen

/**
 * 地址编辑页面目的地。
 */
class AddressEditDestination(private val navController: NavHostController) : Destination {
    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        AddressEditScreen(
            // 返回上一页
            onBack = { navController.popBackStack() },
        )
    }
}
