/*
 * Holds the check-in calls: perform a check-in, claim a reward and read the status. None of them
 * takes arguments. The two actions are POSTs with no body, and claimReward returns its result as a
 * plain String.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.CheckInResultResponse
import com.dallalix.mystery.data.remote.model.response.CheckInStatusResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface CheckInService {
    @POST("app/checkIn/do")
    suspend fun checkIn(): ApiResponse<CheckInResultResponse>

    @POST("app/checkIn/claim")
    suspend fun claimReward(): ApiResponse<String>

    @GET("app/checkIn/status")
    suspend fun getStatus(): ApiResponse<CheckInStatusResponse>
}
