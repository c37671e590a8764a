package com.dallalix.mystery.navigation.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

object `ComposableSingletons$AppTopBarKt` {
    internal val menuIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Menu, contentDescription = "menu items")
    }

    /**
     * Tapping this button does nothing because onClick is empty. Its content reuses the menu icon
     * from menuIcon.
     */
    internal val menuButton: @Composable () -> Unit = {
        IconButton(onClick = { }, content = menuIcon)
    }

    /**
     * This settings icon has no button around it here.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Settings, contentDescription = "Settings")
    }
}
