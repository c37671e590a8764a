/*
 * Implements the order calls by forwarding each request unchanged to its OrderService method
 * inside safeApiCall from BaseRepository, which yields the NetworkResult the interface promises.
 * No state is held beyond the injected service, so the calls need no set order.
 */
package com.dallalix.mystery.data.repository.order

import com.dallalix.mystery.data.remote.api.OrderService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.OrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.OrderAppPageItemResponse
import com.dallalix.mystery.data.remote.model.response.OrderGenerateResponse
import com.dallalix.mystery.data.remote.model.response.TrialOrderGenerateResponse
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(
    private val orderService: OrderService
) : BaseRepository(), OrderRepository {
    override suspend fun generateOrder(
        request: OrderGenerateRequest
    ): NetworkResult<OrderGenerateResponse> =
        safeApiCall { orderService.generate(request) }

    /**
     * Calls generateTrial, an endpoint separate from generate, although the request type is the
     * same.
     */
    override suspend fun generateTrialOrder(
        request: OrderGenerateRequest
    ): NetworkResult<TrialOrderGenerateResponse> =
        safeApiCall { orderService.generateTrial(request) }

    /**
     * The page request passes straight to page with whatever paging values the caller set.
     */
    override suspend fun getOrderPage(
        request: OrderAppPageRequest
    ): NetworkResult<PageResult<OrderAppPageItemResponse>> =
        safeApiCall { orderService.page(request) }
}
