package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 我的宝藏库存页面
 */
@Serializable
data object CabinetRoute
