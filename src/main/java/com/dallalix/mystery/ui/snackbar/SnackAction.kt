package com.dallalix.mystery.ui.snackbar

/**
 * 定义 Snackbar 动作
 * 这样我们就可以让 Snackbar 定义想要显示的动作，比如按钮。
 * 点击操作时，它会执行我们想要的任何内容
 */
data class SnackAction(
    val name: String,  // 动作名称
    val action: suspend () -> Unit,  // 动作回调
)
