/*
 * Describes one profile menu entry; onClick defaults to null when no action is given.
 */
package com.dallalix.mystery.ui.profile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItemData(
    val label: String,
    val icon: ImageVector,
    val color: Color,
    val onClick: (() -> Unit)? = null
)
