package com.dallalix.mystery.ui.snackbar

/**
 * 事件 Snackbar。在这些事件中，我们可以定义要显示的消息
 * 以及可选的动作（执行还原等操作）。
 */
data class SnackEvent(
    val message: String,  // 消息内容
    val action: SnackAction? = null,  // 跟随消息的可选执行的动作
    val isError: Boolean = false
)
