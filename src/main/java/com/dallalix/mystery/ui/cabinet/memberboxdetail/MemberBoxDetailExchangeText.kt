/*
 * Holds a fixed 16sp text label as a RowScope composable lambda for row-scoped content slots.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val MemberBoxDetailExchangeText: @Composable RowScope.() -> Unit = {
    Text("兑换积分", fontSize = 16.sp)
}
