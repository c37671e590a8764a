/*
 * Builds a centered top app bar that a page owns itself. It has a one-line title, a back button
 * that calls onBackClick, and a trailing actions slot. Callers that pass no actions get a shared
 * default slot, and the back button's content is also a shared composable value.
 */
package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * 页面自带的通用顶部栏：标题 + 返回按钮，右侧可放操作按钮
 * containerColor 未指定时使用主题默认颜色
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun CommonTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = `ComposableSingletons$CommonTopAppBarKt`.noActions,
    containerColor: Color = Color.Unspecified,
) {
    // Only the container color is overridden, and the other colors come from the defaults. A long
    // title is cut with an ellipsis after one line instead of wrapping.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick, content = `ComposableSingletons$CommonTopAppBarKt`.backIcon)
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}
