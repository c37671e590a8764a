/*
 * Immutable snapshot of the address list screen's data and its loading flags.
 */
package com.dallalix.mystery.ui.address.addresslist

import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree

/**
 * All defaults give an empty, idle state.
 */
data class AddressListUiState(
    val addresses: List<Address> = emptyList(),
    val areaTree: List<AreaTree> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)
