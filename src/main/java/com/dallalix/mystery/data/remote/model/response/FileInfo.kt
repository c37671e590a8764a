package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 文件信息
 */
data class FileInfo(
    @SerializedName("id")
    val id: String? = null,
    
    @SerializedName("url")
    val url: String? = null,
    
    @SerializedName("presignedUrl")
    val presignedUrl: String? = null,
    
    @SerializedName("size")
    val size: Long? = null,
    
    @SerializedName("filename")
    val filename: String? = null,
    
    @SerializedName("originalFilename")
    val originalFilename: String? = null,
    
    @SerializedName("basePath")
    val basePath: String? = null,
    
    @SerializedName("path")
    val path: String? = null,
    
    @SerializedName("ext")
    val ext: String? = null,
    
    @SerializedName("contentType")
    val contentType: String? = null,
    
    @SerializedName("platform")
    val platform: String? = null
)
