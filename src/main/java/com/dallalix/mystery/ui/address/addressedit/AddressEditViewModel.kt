/*
 * Backs an address form that either creates a new address or edits an existing one, depending on
 * whether the navigation route carries an id. Field edits from the screen replace the
 * Compose-observed uiState through copy calls. At startup it collects the shared area tree into
 * the state and, in edit mode, fills the fields from the repository. Saving validates the fields,
 * sends a create or modify request, and signals the screen through onSuccess.
 */
package com.dallalix.mystery.ui.address.addressedit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.AddressModifyRequest
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import com.dallalix.mystery.navigation.AddressEditRoute
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 地址编辑页 ViewModel
 */
@HiltViewModel
class AddressEditViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val configManager: ConfigManager,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Decoded from the saved navigation arguments; a null id means a new address is being created.
     */
    private val route: AddressEditRoute = savedStateHandle.toRoute()

    /**
     * Edit mode is fixed at construction from the presence of the route id, and saveAddress relies
     * on that pairing.
     */
    var uiState by mutableStateOf(
        AddressEditUiState(id = route.id, isEditMode = route.id != null)
    )
        private set

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while no one is collecting is lost.
     */
    private val _onSuccess = MutableSharedFlow<Unit>()
    val onSuccess: SharedFlow<Unit> = _onSuccess.asSharedFlow()

    /**
     * Collection starts before loadAreas checks the cache, so a tree produced by the refresh that
     * loadAreas triggers still reaches the state.
     */
    init {
        observeConfig()
        loadAreas()
        route.id?.let { loadAddressInfo(it) }
    }

    private fun observeConfig() {
        viewModelScope.launch {
            // Each new area tree value replaces the tree held in the state.
            configManager.areaTree.collect { areas ->
                uiState = uiState.copy(areaTree = areas)
            }
        }
    }

    private fun loadAreas() {
        val areas = configManager.areaTree.value
        // With an empty cache, the refreshed tree reaches the state only through the collector in
        // observeConfig, not here.
        if (areas.isEmpty()) {
            // 若无缓存，触发刷新
            viewModelScope.launch { refreshAreaTreeUseCase() }
        } else {
            uiState = uiState.copy(areaTree = areas)
        }
    }

    private fun loadAddressInfo(addressId: Int) {
        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true)
            // A Success carrying null data leaves the fields as they are, and result kinds other
            // than Success and Error are ignored.
            when (val result = addressRepository.getAddressInfo(addressId)) {
                is NetworkResult.Success -> {
                    result.data?.let { info ->
                        uiState = uiState.copy(
                            receiverName = info.receiverName,
                            receiverPhone = info.receiverPhone,
                            province = info.province,
                            city = info.city,
                            district = info.district,
                            street = info.street,
                            isDefault = info.isDefault,
                        )
                    }
                }
                is NetworkResult.Error -> {
                    SnackBarManager.showMessage(result.message ?: "获取地址信息失败")
                }
                else -> {}
            }
            // Cleared whatever the result, so the loading flag drops after both success and
            // failure.
            uiState = uiState.copy(isLoading = false)
        }
    }

    fun updateReceiverName(name: String) {
        uiState = uiState.copy(receiverName = name)
    }

    fun updateReceiverPhone(phone: String) {
        uiState = uiState.copy(receiverPhone = phone)
    }

    /**
     * Picking an area also closes the picker in the same state update.
     */
    fun updateArea(province: String, city: String, district: String) {
        uiState = uiState.copy(
            province = province,
            city = city,
            district = district,
            showAreaPicker = false,
        )
    }

    fun toggleAreaPicker(show: Boolean) {
        uiState = uiState.copy(showAreaPicker = show)
    }

    fun updateStreet(street: String) {
        uiState = uiState.copy(street = street)
    }

    fun updateIsDefault(isDefault: Boolean) {
        uiState = uiState.copy(isDefault = isDefault)
    }

    fun saveAddress() {
        // Validation runs synchronously before any coroutine starts, so invalid input never
        // reaches the repository.
        if (!validateInput()) return

        viewModelScope.launch {
            uiState = uiState.copy(isLoading = true)

            val result = if (!uiState.isEditMode) {
                addressRepository.createAddress(
                    AddressCreateRequest(
                        receiverName = uiState.receiverName,
                        receiverPhone = uiState.receiverPhone,
                        province = uiState.province,
                        city = uiState.city,
                        district = uiState.district,
                        street = uiState.street,
                        isDefault = uiState.isDefault,
                    )
                )
            } else {
                // The !! holds because isEditMode is true only when the route supplied a non-null
                // id at construction.
                addressRepository.modifyAddress(
                    AddressModifyRequest(
                        id = uiState.id!!,
                        receiverName = uiState.receiverName,
                        receiverPhone = uiState.receiverPhone,
                        province = uiState.province,
                        city = uiState.city,
                        district = uiState.district,
                        street = uiState.street,
                        isDefault = uiState.isDefault,
                    )
                )
            }

            when (result) {
                is NetworkResult.Success -> {
                    // The event is emitted before the message is shown, so the snackbar waits
                    // until collectors have received it.
                    _onSuccess.emit(Unit)
                    SnackBarManager.showMessage("保存成功")
                }
                is NetworkResult.Error -> {
                    SnackBarManager.showMessage(result.message ?: "保存失败")
                }
                else -> {}
            }

            // Reset after both success and error, matching the reset in loadAddressInfo.
            uiState = uiState.copy(isLoading = false)
        }
    }

    /**
     * Checks name, phone, province and street in that order and reports only the first blank one,
     * so with both name and phone blank, only the name prompt appears.
     */
    private fun validateInput(): Boolean {
        if (uiState.receiverName.isBlank()) {
            SnackBarManager.showMessage("请输入收货人姓名")
            return false
        }
        if (uiState.receiverPhone.isBlank()) {
            SnackBarManager.showMessage("请输入手机号码")
            return false
        }
        if (uiState.province.isBlank()) {
            SnackBarManager.showMessage("请选择所在地区")
            return false
        }
        if (uiState.street.isBlank()) {
            SnackBarManager.showMessage("请输入详细地址")
            return false
        }
        return true
    }
}
