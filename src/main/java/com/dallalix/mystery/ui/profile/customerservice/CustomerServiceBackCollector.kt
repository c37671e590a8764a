/*
 * Turns each Unit emitted by a collected flow into one call of onBack.
 */
package com.dallalix.mystery.ui.profile.customerservice

import kotlinx.coroutines.flow.FlowCollector

/**
 * 每收到一次事件即执行“返回”动作，具体回调由外部 Composable 函数提供。
 */
class CustomerServiceBackCollector(private val onBack: () -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = onBack()
}
