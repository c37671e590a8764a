/*
 * Keeps the latest config and area tree in two StateFlows. The update methods replace each value
 * whole, while readers get read-only views: current subscribers see each new value, and new
 * subscribers receive the current one immediately.
 */
package com.dallalix.mystery.data.remote.core.manager

import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 应用配置管理器
 *
 * 内存中的配置与地区树缓存，由 MainViewModel 从 Room 观察到数据后写入，
 * 各页面直接读取或订阅。
 */
@Singleton
class ConfigManager @Inject constructor() {

    private val _config = MutableStateFlow<ConfigResponse?>(null)

    /**
     * 当前配置，尚未加载时为 null
     */
    val config: StateFlow<ConfigResponse?> = _config.asStateFlow()

    private val _areaTree = MutableStateFlow<List<AreaTree>>(emptyList())

    /**
     * 地区树，尚未加载时为空列表
     */
    val areaTree: StateFlow<List<AreaTree>> = _areaTree.asStateFlow()

    /**
     * 以 Flow 形式获取配置
     *
     * 属性 [config] 在 JVM 上已编译为 getConfig()，这里改用其他 JVM 名称以避免签名冲突
     */
    @JvmName("configFlow")
    fun getConfig(): Flow<ConfigResponse?> = config

    /**
     * 更新配置
     */
    fun updateConfig(config: ConfigResponse) {
        // StateFlow emits nothing when the new config is equal to the current one, so repeating an
        // identical update notifies no collector.
        _config.value = config
    }

    /**
     * 更新地区树
     */
    fun updateAreaTree(areaTree: List<AreaTree>) {
        // A list equal to the current one, element by element, is not re-emitted.
        _areaTree.value = areaTree
    }
}
