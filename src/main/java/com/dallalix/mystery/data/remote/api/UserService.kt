/*
 * Reads and updates the member's profile and cancels the account. fetchUserData is a GET with no
 * parameters, modify posts a JSON body, and cancel is a POST with no body. modify and cancel both
 * return a Boolean.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.MemberModifyRequest
import com.dallalix.mystery.data.remote.model.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {
    @GET("app/member/info")
    suspend fun fetchUserData(): ApiResponse<UserResponse>

    @POST("app/member/modify")
    suspend fun modify(@Body request: MemberModifyRequest): ApiResponse<Boolean>

    @POST("app/member/cancel")
    suspend fun cancel(): ApiResponse<Boolean>
}
