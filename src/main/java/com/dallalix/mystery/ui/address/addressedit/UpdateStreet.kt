/*
 * Function object that passes each street string to viewModel.updateStreet unchanged.
 */
package com.dallalix.mystery.ui.address.addressedit

internal class UpdateStreet(
    private val viewModel: AddressEditViewModel,
) : (String) -> Unit {
    override fun invoke(street: String) {
        viewModel.updateStreet(street)
    }
}
