/*
 * Function object that passes each Boolean it gets to viewModel.updateIsDefault unchanged.
 */
package com.dallalix.mystery.ui.address.addressedit

internal class UpdateIsDefault(
    private val viewModel: AddressEditViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isDefault: Boolean) {
        viewModel.updateIsDefault(isDefault)
    }
}
