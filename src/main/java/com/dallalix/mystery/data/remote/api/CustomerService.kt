/*
 * Submits a customer-service request as a JSON body to a single POST endpoint, and decodes a
 * Boolean result inside ApiResponse.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.CustomerServiceCreateRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerService {
    @POST("app/customerService/create")
    suspend fun create(@Body request: CustomerServiceCreateRequest): ApiResponse<Boolean>
}
