/*
 * Reads the boxes a member holds: a page of them, filtered by a JSON body, and one box's details
 * by id.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.MemberBoxPageRequest
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserBoxService {
    
    @POST("app/member_box/page")
    suspend fun getMemberBoxPage(@Body request: MemberBoxPageRequest): ApiResponse<PageResult<MemberBoxPageResponse>>
    
    /**
     * The id is put into the path, for example app/member_box/info/5, while the page call takes
     * its filters in the body.
     */
    @GET("app/member_box/info/{id}")
    suspend fun getMemberBoxDetail(@Path("id") id: Int): ApiResponse<MemberBoxDetailResponse>
}
