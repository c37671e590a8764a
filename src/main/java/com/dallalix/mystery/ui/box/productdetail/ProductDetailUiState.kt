/*
 * Three screen states for loading one product inside a box, where Success holds the loaded product
 * info.
 */
package com.dallalix.mystery.ui.box.productdetail

import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse

/** 盲盒商品详情 UI 状态。 */
sealed interface ProductDetailUiState {
    data object Loading : ProductDetailUiState
    data class Success(val productInfo: BoxProductInfoResponse) : ProductDetailUiState
    data class Error(val message: String) : ProductDetailUiState
}
