/*
 * Covers ordering: generating an order, generating a trial order and listing orders page by page.
 * Each call posts a JSON body. page returns a PageResult rather than the Page used by the box
 * catalogue.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.OrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.OrderAppPageItemResponse
import com.dallalix.mystery.data.remote.model.response.OrderGenerateResponse
import com.dallalix.mystery.data.remote.model.response.TrialOrderGenerateResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderService {
    
    @POST("app/order/generate")
    suspend fun generate(@Body request: OrderGenerateRequest): ApiResponse<OrderGenerateResponse>
    
    /**
     * This takes the same OrderGenerateRequest as generate but decodes the reply as
     * TrialOrderGenerateResponse, so one request type serves both calls.
     */
    @POST("app/order/generateTrial")
    suspend fun generateTrial(@Body request: OrderGenerateRequest): ApiResponse<TrialOrderGenerateResponse>
    
    @POST("app/order/page")
    suspend fun page(@Body request: OrderAppPageRequest): ApiResponse<PageResult<OrderAppPageItemResponse>>
}
