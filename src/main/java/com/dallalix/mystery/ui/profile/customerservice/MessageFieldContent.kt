/*
 * Renders the multi-line message input and a hint line below it inside a column. The field shows
 * uiState.value.message and passes each edit to viewModel.updateMessage. What appears on screen is
 * therefore whatever the view model writes back into the state; if the view model does not store
 * an edit, the field keeps its old text.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.MessageFieldContent(
    viewModel: CustomerServiceViewModel,
    uiState: State<CustomerServiceUiState>
) {
    // Padding comes last, so it insets the text inside the clipped, filled and bordered box rather
    // than outside it. heightIn sets a 120.dp floor but lets the box grow with longer text.
    val fieldModifier: Modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(fieldBg)
        .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(10.dp))
        .padding(horizontal = 12.dp, vertical = 12.dp)
    // With singleLine false and maxLines 6, the message wraps onto at most six visible lines, and
    // longer text scrolls inside the field.
    BasicTextField(
        value = uiState.value.message,
        onValueChange = viewModel::updateMessage,
        modifier = fieldModifier,
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp
        ),
        singleLine = false,
        maxLines = 6
    )

    // Sits directly under the field with a 6.dp gap.
    Text(
        text = "请简要说明遇到的问题，必要时可在下方上传订单或支付截图。",
        style = MaterialTheme.typography.bodySmall,
        color = hintGray,
        lineHeight = 18.sp,
        modifier = Modifier.padding(top = 6.dp)
    )
}
