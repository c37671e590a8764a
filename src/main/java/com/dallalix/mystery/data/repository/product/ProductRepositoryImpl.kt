/*
 * Implements the product contract by passing each request straight to the injected ProductService.
 */
package com.dallalix.mystery.data.repository.product

import com.dallalix.mystery.data.remote.api.ProductService
import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.model.response.ProductResponse
import javax.inject.Inject

class ProductRepositoryImpl @Inject constructor(
    private val productService: ProductService
) : ProductRepository {

    override suspend fun getProductDetail(id: Int): ApiResponse<ProductResponse> {
        // Nothing here catches errors or caches results, so the service's response or exception
        // reaches the caller unchanged.
        return productService.getProductDetail(id)
    }
}
