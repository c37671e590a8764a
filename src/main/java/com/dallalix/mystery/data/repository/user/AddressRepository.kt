package com.dallalix.mystery.data.repository.user

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.AddressModifyRequest
import com.dallalix.mystery.data.remote.model.response.Address

/**
 * 地址仓库接口
 * 负责地址的增删改查
 */
interface AddressRepository {
    /**
     * 创建地址
     */
    suspend fun createAddress(request: AddressCreateRequest): NetworkResult<Unit>

    /**
     * 修改地址
     */
    suspend fun modifyAddress(request: AddressModifyRequest): NetworkResult<Boolean?>

    /**
     * 删除地址
     */
    suspend fun deleteAddress(id: Int): NetworkResult<Boolean?>

    /**
     * 获取地址信息
     */
    suspend fun getAddressInfo(id: Int): NetworkResult<Address>

    /**
     * 获取地址列表
     */
    suspend fun getAddressList(): NetworkResult<List<Address>>

    /**
     * 设置默认地址
     */
    suspend fun setDefaultAddress(id: Int): NetworkResult<Boolean?>
}
