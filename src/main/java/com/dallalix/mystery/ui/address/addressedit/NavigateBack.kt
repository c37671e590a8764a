/*
 * Suspend function that calls onBack once and never suspends itself.
 */
package com.dallalix.mystery.ui.address.addressedit

internal suspend fun navigateBack(onBack: () -> Unit) {
    onBack()
}
