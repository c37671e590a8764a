/*
 * Renders the payment page's address row as a lazy-list item. It reads the selected address and
 * loading flag from the shared UI state, asks the view model to turn the province, city and
 * district codes into names, and passes everything to AddressCard.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dallalix.mystery.ui.payment.common.AddressCard

class PaymentAddressItem(
    private val onNavigateToAddressList: () -> Unit,
    private val uiState: State<PaymentUiState>,
    private val viewModel: PaymentViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val selectedAddress = uiState.value.selectedAddress
        // With no selected address the lookup is skipped, and orEmpty turns the null into empty
        // text. The same holds for city and district.
        val provinceText = uiState.value.selectedAddress?.let { viewModel.getAreaName(it.province) }.orEmpty()
        val cityText = uiState.value.selectedAddress?.let { viewModel.getAreaName(it.city) }.orEmpty()
        val districtText = uiState.value.selectedAddress?.let { viewModel.getAreaName(it.district) }.orEmpty()
        val isLoading = uiState.value.isLoadingAddress
        AddressCard(
            selectedAddress = selectedAddress,
            provinceText = provinceText,
            cityText = cityText,
            districtText = districtText,
            isLoading = isLoading,
            onNavigateToAddressList = onNavigateToAddressList
        )
    }
}
