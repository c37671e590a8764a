/*
 * Fetches one product's details by its id, which is put into the URL path, for example
 * app/open/product/info/42. The call adds the header No-Authentication: true.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.ProductResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ProductService {
    @GET("app/open/product/info/{id}")
    @Headers("No-Authentication:true")
    suspend fun getProductDetail(@Path("id") id: Int): ApiResponse<ProductResponse>
}
