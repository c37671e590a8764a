/*
 * No-argument function object that passes each call to viewModel.saveAddress.
 */
package com.dallalix.mystery.ui.address.addressedit

internal class SaveAddressAction(
    private val viewModel: AddressEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.saveAddress()
    }
}
