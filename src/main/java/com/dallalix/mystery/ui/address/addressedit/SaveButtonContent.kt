/*
 * Fills the save button's row with a 24 dp white progress spinner while uiState.isLoading is true.
 * Otherwise it shows the save label at 16 sp, so the button shows whether a save is in progress.
 */
package com.dallalix.mystery.ui.address.addressedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.SaveButtonContent(
    uiState: AddressEditUiState
) {
    if (uiState.isLoading) {
        androidx.compose.material3.CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        Text(
            text = "保存",
            fontSize = 16.sp
        )
    }
}
