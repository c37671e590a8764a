/*
 * Uploads one file as a multipart POST. The other options are optional query parameters. Retrofit
 * leaves out any that are null, so upload(part) alone sends no query string.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.FileInfo
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FileService {
    @Multipart
    @POST("oss/upload")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Query("isPub") isPub: Int? = null,
        @Query("compress") compress: Boolean? = null,
        @Query("category") category: String? = null,
        @Query("quality") quality: Float? = null
    ): ApiResponse<FileInfo>
}
