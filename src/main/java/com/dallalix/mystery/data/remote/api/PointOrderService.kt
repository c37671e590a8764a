/*
 * Creates orders paid in points and lists them page by page, posting each request as JSON.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointOrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.PointOrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PointOrderService {
    
    /**
     * The reply is decoded as a loose string-to-string map rather than a typed response, so
     * callers must read its fields by key.
     */
    @POST("app/pointOrder/generate")
    suspend fun generate(@Body request: PointOrderGenerateRequest): ApiResponse<Map<String, String>>
    
    @POST("app/pointOrder/page")
    suspend fun page(@Body request: PointOrderAppPageRequest): ApiResponse<PageResult<PointOrderAppPageItemResponse>>
}
