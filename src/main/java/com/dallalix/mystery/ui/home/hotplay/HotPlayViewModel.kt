/*
 * Fetches the hot box list from BoxRepository into a StateFlow for the UI and exposes a flag that
 * is true while a fetch runs. Loading starts on creation, and calling loadHotBoxes again reloads.
 */
package com.dallalix.mystery.ui.home.hotplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.repository.box.BoxRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HotPlayViewModel @Inject constructor(
    private val boxRepository: BoxRepository
) : ViewModel() {

    private val _hotBoxes = MutableStateFlow<List<Box>>(emptyList())
    val hotBoxes: StateFlow<List<Box>> = _hotBoxes.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        loadHotBoxes()
    }

    /**
     * Each call starts a separate coroutine in viewModelScope, and earlier ones are not cancelled,
     * so whichever finishes last sets the list.
     */
    fun loadHotBoxes() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                _hotBoxes.value = boxRepository.getHotList()
            } catch (_: Exception) {
                // Show an empty list when loading fails
                _hotBoxes.value = emptyList()
            } finally {
                // This runs in finally, so the flag resets on success and on failure.
                _isLoading.value = false
            }
        }
    }
}
