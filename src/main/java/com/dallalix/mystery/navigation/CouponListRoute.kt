package com.dallalix.mystery.navigation

import kotlinx.serialization.Serializable

/**
 * 优惠券列表页面
 */
@Serializable
data object CouponListRoute
