/*
 * Declares the Retrofit calls for a member's saved addresses: list them, fetch one, create,
 * modify, delete and mark one as default. Each call is a suspend function whose JSON reply is
 * decoded into ApiResponse. The id goes into the URL path for info, and into a query parameter for
 * delete and setDefault.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.AddressModifyRequest
import com.dallalix.mystery.data.remote.model.response.Address
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressService {
    @GET("app/memberAddress/list")
    suspend fun list(): ApiResponse<List<Address>>

    @GET("app/memberAddress/info/{id}")
    suspend fun info(@Path("id") id: Int): ApiResponse<Address>

    @POST("app/memberAddress/create")
    suspend fun create(@Body request: AddressCreateRequest): ApiResponse<Unit>

    @POST("app/memberAddress/modify")
    suspend fun modify(@Body request: AddressModifyRequest): ApiResponse<Boolean>

    @POST("app/memberAddress/delete")
    suspend fun delete(@Query("id") id: Int): ApiResponse<Boolean>

    @POST("app/memberAddress/setDefault")
    suspend fun setDefault(@Query("id") id: Int): ApiResponse<Boolean>
}
