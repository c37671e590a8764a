/*
 * Holds a fixed default-size text label as a RowScope composable lambda for row content.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MemberBoxDetailRetryText: @Composable RowScope.() -> Unit = {
    Text("重试")
}
