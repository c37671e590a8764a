/*
 * Loads app-wide setup data: the area tree, as a list of AreaTree, and the app configuration. Both
 * are GETs with the header No-Authentication: true.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface SystemService {

    @GET("app/open/config/initAreaTree")
    @Headers("No-Authentication:true")
    suspend fun getAreaTree(): ApiResponse<List<AreaTree>>
    
    @GET("app/open/config/init")
    @Headers("No-Authentication:true")
    suspend fun getAppConfig(): ApiResponse<ConfigResponse>
}
