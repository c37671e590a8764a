/*
 * Fetches shipping tracking as Logistics for either a member box, keyed by an Int boxId, or a
 * points order, keyed by a String orderId. Both keys are sent as query parameters.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.Logistics
import retrofit2.http.GET
import retrofit2.http.Query

interface LogisticsService {
    @GET("app/logistics/memberBox")
    suspend fun getMemberBoxLogistics(@Query("boxId") boxId: Int): ApiResponse<Logistics>

    @GET("app/logistics/pointsOrder")
    suspend fun getPointsOrderLogistics(@Query("orderId") orderId: String): ApiResponse<Logistics>
}
