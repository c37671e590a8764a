package com.dallalix.mystery.data.remote.core.event

/**
 * 认证事件
 */
sealed interface AuthEvent {
    /** 刷新令牌失败，需要重新登录 */
    data object Unauthorized : AuthEvent
}
