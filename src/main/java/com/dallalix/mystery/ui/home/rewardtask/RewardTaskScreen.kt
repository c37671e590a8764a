/*
 * Renders a fixed list of three reward tasks as cards in a lazy column; nothing is loaded and no
 * card reacts to taps. rewardTasks is a top-level list built once. Each RewardTaskItem draws the
 * icon, colours and texts from one RewardTaskData entry. Besides the list, the screen only sets
 * its top bar on entry.
 */
package com.dallalix.mystery.ui.home.rewardtask

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dallalix.mystery.navigation.core.LocalAppUiState

/** 固定的奖励任务列表 */
private val rewardTasks = listOf(
    RewardTaskData(
        title = "每日签到",
        description = "连续签到即可领取无门槛优惠券",
        reward = "优惠券",
        icon = Icons.Default.EventAvailable,
        iconBgColor = Color(0xFFFFF3E0),
        iconTint = Color(0xFFFB8C00)
    ),
    RewardTaskData(
        title = "免费试玩",
        description = "免费试玩一次盲盒",
        reward = "免费开盒",
        icon = Icons.Default.CardGiftcard,
        iconBgColor = Color(0xFFFCE4EC),
        iconTint = Color(0xFFE91E63)
    ),
    RewardTaskData(
        title = "兑换积分",
        description = "盒柜中的商品可兑换为积分",
        reward = "积分",
        icon = Icons.Default.MonetizationOn,
        iconBgColor = Color(0xFFE8F5E9),
        iconTint = Color(0xFF43A047)
    )
)

/**
 * 奖励任务：静态任务列表
 */
@Composable
fun RewardTaskScreen(onBack: () -> Unit) {
    val stateManager = LocalAppUiState.current
    // Keyed on Unit, so the title and back handler are set once and not on every recomposition.
    LaunchedEffect(Unit) { stateManager.setChildAppTopBar(title = "奖励任务", onBackPressed = onBack) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are keyed by title, so titles in rewardTasks must stay unique; a duplicate title
        // would be rejected as a repeated key.
        items(rewardTasks, key = { it.title }) { RewardTaskItem(it) }
    }
}

/**
 * 任务卡片：图标、标题、说明与奖励
 */
@Composable
private fun RewardTaskItem(task: RewardTaskData) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 40dp circle filled with the task's pale background colour, with the tinted icon
            // centred inside.
            Box(
                modifier = Modifier.size(40.dp).background(task.iconBgColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // No content description, because the title beside it already names the task.
                Icon(imageVector = task.icon, contentDescription = null, tint = task.iconTint)
            }
            // weight(1f) gives the text column all remaining width, which keeps the reward label
            // pinned to the trailing edge however long the description is.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(task.title, style = MaterialTheme.typography.titleSmall)
                Text(task.description, style = MaterialTheme.typography.bodySmall)
            }
            Text(task.reward, color = MaterialTheme.colorScheme.primary)
        }
    }
}
