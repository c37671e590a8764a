/*
 * Declares the points-order data contract, which covers creating an order from a generate request
 * and fetching one page of orders. Both are suspend calls that return a NetworkResult whose
 * payload may be null; the generate result is a string-to-string map.
 */
package com.dallalix.mystery.data.repository.pointorder

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointOrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.PointOrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse

/**
 * 积分订单仓库：提供积分订单的生成与分页查询能力。
 */
interface PointOrderRepository {
    suspend fun generatePointOrder(request: PointOrderGenerateRequest): NetworkResult<Map<String, String>?>
    suspend fun getPointOrderPage(request: PointOrderAppPageRequest): NetworkResult<PageResult<PointOrderAppPageItemResponse>?>
}
