/*
 * Serves address create, modify, delete, lookup, listing and default selection by handing each
 * request to the injected AddressService inside safeApiCall from BaseRepository. Each method
 * returns that NetworkResult without further handling. The class holds no state beyond the service
 * reference, so calls can run in any order.
 */
package com.dallalix.mystery.data.repository.user

import com.dallalix.mystery.data.remote.api.AddressService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.AddressModifyRequest
import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 地址仓库实现
 */
@Singleton
class AddressRepositoryImpl @Inject constructor(
    private val addressService: AddressService
) : BaseRepository(), AddressRepository {

    /**
     * The result carries no payload, so callers learn only whether creation succeeded, not the new
     * address or its id.
     */
    override suspend fun createAddress(request: AddressCreateRequest): NetworkResult<Unit> {
        return safeApiCall { addressService.create(request) }
    }

    override suspend fun modifyAddress(request: AddressModifyRequest): NetworkResult<Boolean?> {
        return safeApiCall { addressService.modify(request) }
    }

    /**
     * Modify, delete and set-default share a nullable Boolean payload, so callers must treat null
     * apart from false.
     */
    override suspend fun deleteAddress(id: Int): NetworkResult<Boolean?> {
        return safeApiCall { addressService.delete(id) }
    }

    /**
     * The id goes to the service unchecked, so an unknown id surfaces only through the returned
     * NetworkResult.
     */
    override suspend fun getAddressInfo(id: Int): NetworkResult<Address> {
        return safeApiCall { addressService.info(id) }
    }

    override suspend fun getAddressList(): NetworkResult<List<Address>> {
        return safeApiCall { addressService.list() }
    }

    override suspend fun setDefaultAddress(id: Int): NetworkResult<Boolean?> {
        return safeApiCall { addressService.setDefault(id) }
    }
}
