/*
 * Function object that passes each name string to viewModel.updateReceiverName unchanged.
 */
package com.dallalix.mystery.ui.address.addressedit

internal class UpdateReceiverName(
    private val viewModel: AddressEditViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.updateReceiverName(name)
    }
}
