/*
 * Draws one row of a three-step area picker (province, city, district) in a lazy list and moves
 * the selection forward when the row is tapped. The caller's MutableStates hold the current step
 * and the chosen node at each level. A tap clears every deeper level, then either moves to the
 * next step if the node has children or calls onConfirm with the values chosen so far, filling
 * unset levels with empty strings.
 */
package com.dallalix.mystery.ui.address.addressedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dallalix.mystery.data.remote.model.response.AreaTree

@Composable
fun LazyItemScope.AreaPickerItem(
    index: Int,
    items: List<AreaTree>,
    currentStepState: MutableIntState,
    selectedProvinceState: MutableState<AreaTree?>,
    selectedCityState: MutableState<AreaTree?>,
    selectedDistrictState: MutableState<AreaTree?>,
    onConfirm: (String, String, String) -> Unit,
) {
    // Throws if index is outside items, so the caller must pass an index from this list.
    val item = items[index]
    // The match is on value, not on object identity. For example, at step 1 the row whose value
    // equals the chosen city's value is highlighted, and a step outside 0..2 highlights nothing.
    val currentSelected = when (currentStepState.intValue) {
        0 -> item.value == selectedProvinceState.value?.value
        1 -> item.value == selectedCityState.value?.value
        2 -> item.value == selectedDistrictState.value?.value
        else -> false
    }
    androidx.compose.material3.Text(
        text = item.label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Steps: 0 = province, 1 = city, 2 = district; confirm once a level has no children.
                when (currentStepState.intValue) {
                    0 -> {
                        // Clearing city and district keeps a choice made under an earlier province
                        // from being confirmed later.
                        selectedProvinceState.value = item
                        selectedCityState.value = null
                        selectedDistrictState.value = null
                        if (!item.children.isNullOrEmpty()) {
                            currentStepState.intValue = 1
                        } else {
                            // A province with no children confirms at once with empty city and
                            // district, and the step stays at 0.
                            onConfirm(item.value, "", "")
                        }
                    }
                    1 -> {
                        selectedCityState.value = item
                        selectedDistrictState.value = null
                        if (!item.children.isNullOrEmpty()) {
                            currentStepState.intValue = 2
                        } else {
                            // If no province is set, the province part falls back to an empty
                            // string.
                            val provinceValue = selectedProvinceState.value?.value ?: ""
                            onConfirm(provinceValue, item.value, "")
                        }
                    }
                    2 -> {
                        // District is the last level, so this step always confirms and ignores any
                        // children.
                        selectedDistrictState.value = item
                        val provinceValue = selectedProvinceState.value?.value ?: ""
                        val cityValue = selectedCityState.value?.value ?: ""
                        onConfirm(provinceValue, cityValue, item.value)
                    }
                }
            }
            .padding(vertical = 12.dp),
        color = if (currentSelected) {
            Color(0xFFC84E3A)
        } else {
            Color.Black
        }
    )
}
