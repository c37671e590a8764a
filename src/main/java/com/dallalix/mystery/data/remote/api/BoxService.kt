/*
 * Lists the public box catalogue calls: a paged search, the hot list, one box's details, its price
 * entries, and a product's details within a box. Every method adds the header No-Authentication:
 * true. The paged call posts its filters as a JSON body and returns a Page. The hot list returns a
 * bare list of the same BoxPageResponse item.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.Page
import com.dallalix.mystery.data.remote.model.request.BoxPageRequest
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse
import com.dallalix.mystery.data.remote.model.response.BoxPageResponse
import com.dallalix.mystery.data.remote.model.response.BoxPriceItemResponse
import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BoxService {
    @POST("app/open/box/page")
    @Headers("No-Authentication:true")
    suspend fun getBoxPage(@Body request: BoxPageRequest): ApiResponse<Page<BoxPageResponse>>
    
    @GET("app/open/box/hot/list")
    @Headers("No-Authentication:true")
    suspend fun getHotList(): ApiResponse<List<BoxPageResponse>>
    
    @GET("app/open/box/info/{id}")
    @Headers("No-Authentication:true")
    suspend fun getInfoById(@Path("id") id: Int): ApiResponse<BoxInfoResponse>
    
    /**
     * The box id is put into the path, for example app/open/box-price/list/3, and the reply is a
     * list of price items.
     */
    @GET("app/open/box-price/list/{boxId}")
    @Headers("No-Authentication:true")
    suspend fun getPricesByBoxId(@Path("boxId") boxId: Int): ApiResponse<List<BoxPriceItemResponse>>
    
    /**
     * Both ids are required query parameters, for example ?boxId=3&productId=7.
     */
    @GET("app/open/box/product/info")
    @Headers("No-Authentication:true")
    suspend fun getProductInfo(
        @Query("boxId") boxId: Int,
        @Query("productId") productId: Int
    ): ApiResponse<BoxProductInfoResponse>
}
