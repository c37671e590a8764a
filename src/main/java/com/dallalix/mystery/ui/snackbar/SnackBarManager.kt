package com.dallalix.mystery.ui.snackbar

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 管理 Snackbar 消息的事件发送。
 * 使用 [Channel] 将事件从 ViewModel 发送到 UI。
 */
object SnackBarManager {
    /**
     * The buffer keeps a message sent while no collector is waiting (the UI is stopped or still
     * showing the previous one) until the UI collects again.
     */
    private val _events = Channel<SnackEvent>(
        capacity = Channel.BUFFERED,
    )
    /**
     * Each event goes to only one collector.
     */
    val events: Flow<SnackEvent> = _events.receiveAsFlow()  // 事件

    /**
     * 发送一个 [SnackEvent] 事件。
     *
     * @param event 要发送渲染为 snackbar 的 [SnackEvent]
     */
    suspend fun sendEvent(event: SnackEvent) {
        _events.send(event)
    }

    /**
     * 发送文本消息作为 snackbar。
     *
     * @param message 要显示在 snackbar 中的文本消息
     */
    fun showMessage(message: String) {
        _events.trySend(SnackEvent(message))  // 发送事件
    }
}
