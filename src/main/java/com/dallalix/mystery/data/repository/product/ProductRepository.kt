/*
 * Declares how a caller loads one product's details by integer id, getting back the ApiResponse
 * wrapper.
 */
package com.dallalix.mystery.data.repository.product

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.ProductResponse

interface ProductRepository {
    /**
     * 获取商品详情
     */
    suspend fun getProductDetail(id: Int): ApiResponse<ProductResponse>
}
