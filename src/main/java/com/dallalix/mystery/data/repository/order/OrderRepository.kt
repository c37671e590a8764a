/*
 * Declares the order calls: placing a normal order, placing a trial order, and fetching one page
 * of an order list. Each call reports a NetworkResult.
 */
package com.dallalix.mystery.data.repository.order

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.OrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.OrderAppPageItemResponse
import com.dallalix.mystery.data.remote.model.response.OrderGenerateResponse
import com.dallalix.mystery.data.remote.model.response.TrialOrderGenerateResponse

interface OrderRepository {
    suspend fun generateOrder(request: OrderGenerateRequest): NetworkResult<OrderGenerateResponse>
    /**
     * Takes the same request type as generateOrder but yields a TrialOrderGenerateResponse.
     */
    suspend fun generateTrialOrder(
        request: OrderGenerateRequest
    ): NetworkResult<TrialOrderGenerateResponse>
    /**
     * The result wraps a PageResult, so paging data comes back with the items.
     */
    suspend fun getOrderPage(
        request: OrderAppPageRequest
    ): NetworkResult<PageResult<OrderAppPageItemResponse>>
}
