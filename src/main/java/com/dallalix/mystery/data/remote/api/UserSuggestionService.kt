/*
 * Posts one user suggestion as JSON to an app/open path. Unlike the other app/open calls here, it
 * adds no No-Authentication header.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.UserSuggestionCreateRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface UserSuggestionService {
    @POST("app/open/userSuggestion/create")
    suspend fun create(@Body request: UserSuggestionCreateRequest): ApiResponse<Boolean>
}
