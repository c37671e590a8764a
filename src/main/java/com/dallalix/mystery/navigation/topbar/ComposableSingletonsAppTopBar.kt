package com.dallalix.mystery.navigation.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

object `ComposableSingletons$AppTopBarKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Menu, contentDescription = "menu items")
    }

    /**
     * Tapping this button does nothing because onClick is empty. Its content reuses the menu icon
     * from lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        IconButton(onClick = { }, content = lambda_1)
    }

    /**
     * This settings icon has no button around it here.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Settings, contentDescription = "Settings")
    }
}
