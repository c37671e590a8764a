package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.remote.model.response.CouponResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponService {
    /**
     * Filters travel in the JSON body of a POST, not as query parameters; with no argument the
     * body is an empty filter (every status).
     */
    @POST("app/coupon/list")
    suspend fun list(@Body request: CouponListRequest = CouponListRequest()): ApiResponse<List<CouponResponse>>
}
