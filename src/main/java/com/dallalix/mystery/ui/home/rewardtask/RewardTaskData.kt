package com.dallalix.mystery.ui.home.rewardtask

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private, so usable only within this file; reward stays display text.
 */
private data class RewardTaskData(
    val title: String,
    val description: String,
    val reward: String,
    val icon: ImageVector,
    val iconBgColor: Color,
    val iconTint: Color
)
