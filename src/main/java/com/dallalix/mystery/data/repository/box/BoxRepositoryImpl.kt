/*
 * Implements BoxRepository on top of BoxService and AppDatabase. Each paging flow reads rows from
 * a Room DAO paging source and pairs it with a remote mediator built from the service and
 * database, which Paging calls to load from the network. The one-shot calls go straight to
 * BoxService. Only getHotList converts its response into domain Box objects; the others pass the
 * service's ApiResponse back unchanged.
 */
package com.dallalix.mystery.data.repository.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.local.entity.BoxEntity
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.paging.BoxRemoteMediator
import com.dallalix.mystery.data.paging.HomeBoxRemoteMediator
import com.dallalix.mystery.data.remote.api.BoxService
import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse
import com.dallalix.mystery.data.remote.model.response.BoxPriceItemResponse
import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse
import com.dallalix.mystery.data.remote.model.response.toBox

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * 盲盒Repository实现（使用Paging 3自动分页+缓存）
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
@Singleton
class BoxRepositoryImpl @Inject constructor(
    private val boxService: BoxService,
    private val database: AppDatabase
) : BoxRepository {
    
    /**
     * 获取盲盒分页数据
     * 
     * Paging 3 自动管理：
     * - 分页加载（pageSize=10）
     * - Room数据库缓存
     * - 无限滚动
     * - 品类筛选
     */
    override fun getBoxPagingData(category: String?): Flow<PagingData<BoxEntity>> {
        // Each call builds a new Pager with its own mediator bound to the given category. The
        // first load asks for 20 rows, which is two pages of 10. Later loads start once scrolling
        // comes within 6 items of the last loaded row. The lambda returns a fresh paging source
        // each time, because Paging needs a new one after the previous source is invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 10,          // 每页10个
                prefetchDistance = 6,   // 预加载距离：距底部6项时开始加载下一页
                enablePlaceholders = false,  // 禁用占位符
                initialLoadSize = 20
            ),
            remoteMediator = BoxRemoteMediator(boxService, database, category),
            pagingSourceFactory = { 
                database.boxDao().getPagingSource(category)
            }
        ).flow
    }
    
    /**
     * 获取首页盲盒分页数据
     */
    override fun getHomeBoxPagingData(): Flow<PagingData<HomeBoxEntity>> {
        // Uses the same settings as getBoxPagingData but has no category, and is backed by the
        // home box DAO and its own mediator.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 6,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = HomeBoxRemoteMediator(boxService, database),
            pagingSourceFactory = {
                database.homeBoxDao().getHomeBoxPagingSource()
            }
        ).flow
    }
    
    /**
     * 获取热门池
     */
    override suspend fun getHotList(): List<Box> {
        // Nothing is caught here, so exceptions from the service reach the caller, unlike calls
        // wrapped in safeApiCall.
        val response = boxService.getHotList()
        return if (response.isSuccessful) {
            // A failed response and a successful one with null data both give an empty list, so
            // callers cannot tell them apart.
            response.data?.map { it.toBox() } ?: emptyList()
        } else {
            emptyList()
        }
    }
    
    /**
     * 获取盲盒详情
     */
    override suspend fun getBoxDetail(id: Int): ApiResponse<BoxInfoResponse> {
        // The response is returned as is, so the caller checks isSuccessful and handles thrown
        // exceptions; the two methods below work the same way.
        return boxService.getInfoById(id)
    }
    
    /**
     * 获取商品信息
     */
    override suspend fun getProductInfo(
        boxId: Int,
        productId: Int
    ): ApiResponse<BoxProductInfoResponse> {
        return boxService.getProductInfo(boxId, productId)
    }
    
    /**
     * 获取盲盒价格列表
     */
    override suspend fun getPricesByBoxId(boxId: Int): ApiResponse<List<BoxPriceItemResponse>> {
        return boxService.getPricesByBoxId(boxId)
    }
}
