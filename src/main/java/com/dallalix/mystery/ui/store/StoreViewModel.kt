/*
 * Exposes the repository's paged box list to the store screen through a Hilt-injected ViewModel.
 */
package com.dallalix.mystery.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dallalix.mystery.data.local.entity.BoxEntity
import com.dallalix.mystery.data.repository.box.BoxRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class StoreViewModel @Inject constructor(
    private val boxRepository: BoxRepository
) : ViewModel() {
    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe after a
     * configuration change reuse them instead of reloading. The cache ends when the ViewModel is
     * cleared.
     */
    val boxPagingData: Flow<PagingData<BoxEntity>> = boxRepository
        .getBoxPagingData()
        .cachedIn(viewModelScope)
}
