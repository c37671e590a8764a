/*
 * Singleton bridge through which AuthInterceptor reports a dead session to whatever collects
 * events.
 */
package com.dallalix.mystery.data.remote.core.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 认证事件总线：网络层发出，导航层收集
 */
@Singleton
class AuthEventBus @Inject constructor() {
    private val _events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<AuthEvent> = _events.asSharedFlow()

    fun emit(event: AuthEvent) {
        // tryEmit never suspends, so OkHttp threads can call it. With no collector the event is
        // simply lost, and while a collector lags and the one buffer slot is full a new event is
        // dropped.
        _events.tryEmit(event)
    }
}
