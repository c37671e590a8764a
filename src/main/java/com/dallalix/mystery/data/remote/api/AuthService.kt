/*
 * Defines the authentication calls: sending an SMS code, logging in with SMS, refreshing a token,
 * getting a fusion token, and logging in with a fusion verify request. Every method here adds the
 * header No-Authentication: true. refreshToken and both login calls decode the same LoginResponse
 * shape.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.FusionAuthTokenRequest
import com.dallalix.mystery.data.remote.model.request.FusionAuthVerifyRequest
import com.dallalix.mystery.data.remote.model.request.LoginRequest
import com.dallalix.mystery.data.remote.model.request.RefreshTokenRequest
import com.dallalix.mystery.data.remote.model.request.SmsRequest
import com.dallalix.mystery.data.remote.model.response.FusionAuthTokenData
import com.dallalix.mystery.data.remote.model.response.LoginResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthService {
    
    @Headers("No-Authentication:true")
    @POST("auth/sms")
    suspend fun login(
        @Body request: LoginRequest
    ): ApiResponse<LoginResponse>

    @Headers("No-Authentication:true")
    @POST("sms/send")
    suspend fun sendSms(
        @Body request: SmsRequest
    ): ApiResponse<Boolean>

    @Headers("No-Authentication:true")
    @POST("auth/refresh")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): ApiResponse<LoginResponse>

    @Headers("No-Authentication:true")
    @POST("fusion-auth/token")
    suspend fun getFusionAuthToken(
        @Body request: FusionAuthTokenRequest
    ): ApiResponse<FusionAuthTokenData>

    @Headers("No-Authentication:true")
    @POST("auth/fusion")
    suspend fun loginWithFusion(
        @Body request: FusionAuthVerifyRequest
    ): ApiResponse<LoginResponse>
}
