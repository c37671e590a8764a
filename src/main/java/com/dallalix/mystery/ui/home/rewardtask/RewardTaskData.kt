package com.dallalix.mystery.ui.home.rewardtask

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Internal, so RewardTaskScreen can build its list on it; reward stays display text.
 */
internal data class RewardTaskData(
    val title: String,
    val description: String,
    val reward: String,
    val icon: ImageVector,
    val iconBgColor: Color,
    val iconTint: Color
)
