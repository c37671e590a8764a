/*
 * Holds three fixed composable lambdas as values on a singleton object, so each piece of
 * address-edit content exists once and is reused wherever it is referenced.
 */
package com.dallalix.mystery.ui.address.addressedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public object ComposableSingletonsAddressEditScreenKt {
    /**
     * Uses the same 0xFFC84E3A tint as locationIcon, so the two share one accent colour.
     */
    internal val contactsText: @Composable () -> Unit = {
        Text(
            text = "通讯录",
            modifier = Modifier.clickable(onClick = {}),
            color = Color(0xFFC84E3A),
            fontSize = 14.sp
        )
    }

    /**
     * A null contentDescription makes accessibility services skip the icon.
     */
    internal val locationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.LocationOn,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFC84E3A)
        )
    }

    /**
     * Typed as a RowScope extension, so it fits only slots expecting row content, such as a
     * button's.
     */
    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = Color.Gray
        )
    }
}
