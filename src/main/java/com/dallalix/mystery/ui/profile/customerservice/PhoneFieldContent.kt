/*
 * Renders the single-line phone input. It shows the phone value from the ui state and sends every
 * edit to viewModel.updatePhone.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PhoneFieldContent(
    viewModel: CustomerServiceViewModel,
    uiState: State<CustomerServiceUiState>
) {
    // A fixed 48.dp height with 14.dp vertical padding leaves 20.dp for the text line. As in the
    // message field, padding comes last so it insets the text inside the bordered box.
    val fieldModifier: Modifier = Modifier.fillMaxWidth().height(48.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(fieldBg)
        .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(10.dp))
        .padding(horizontal = 12.dp, vertical = 14.dp)
    // No length or digit filter is applied here. The field shows whatever the view model keeps in
    // phone.
    BasicTextField(
        value = uiState.value.phone,
        onValueChange = viewModel::updatePhone,
        modifier = fieldModifier,
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp
        ),
        singleLine = true
    )
}
