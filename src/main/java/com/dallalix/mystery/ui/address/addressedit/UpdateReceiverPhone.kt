/*
 * Function object that passes each phone string to viewModel.updateReceiverPhone, with no
 * validation or formatting here.
 */
package com.dallalix.mystery.ui.address.addressedit

internal class UpdateReceiverPhone(
    private val viewModel: AddressEditViewModel,
) : (String) -> Unit {
    override fun invoke(phone: String) {
        viewModel.updateReceiverPhone(phone)
    }
}
