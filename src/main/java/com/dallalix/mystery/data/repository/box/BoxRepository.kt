/*
 * Declares the box data operations. Two of them expose Paging 3 flows of Room entities: the full
 * box list, which can be filtered by category, and the home list. The rest are one-shot suspend
 * calls, where the hot list comes back as domain Box objects.
 */
package com.dallalix.mystery.data.repository.box

import androidx.paging.PagingData

import com.dallalix.mystery.data.local.entity.BoxEntity
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse
import com.dallalix.mystery.data.remote.model.response.BoxPriceItemResponse
import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse

import kotlinx.coroutines.flow.Flow

/**
 * 盲盒Repository接口
 */
interface BoxRepository {
    
    /**
     * 获取盲盒分页数据（支持分类筛选，自动缓存）
     * @param category 品类筛选，默认为 null
     */
    fun getBoxPagingData(category: String? = null): Flow<PagingData<BoxEntity>>
    
    /**
     * 获取首页盲盒分页数据
     */
    fun getHomeBoxPagingData(): Flow<PagingData<HomeBoxEntity>>
    
    /**
     * Returns plain domain objects with no result wrapper, so an implementation has no way to
     * report failure except by returning a list or throwing.
     */
    suspend fun getHotList(): List<Box>
    /**
     * These three return the raw ApiResponse, so callers must check isSuccessful and read data
     * themselves.
     */
    suspend fun getBoxDetail(id: Int): ApiResponse<BoxInfoResponse>
    suspend fun getProductInfo(boxId: Int, productId: Int): ApiResponse<BoxProductInfoResponse>
    suspend fun getPricesByBoxId(boxId: Int): ApiResponse<List<BoxPriceItemResponse>>
}
