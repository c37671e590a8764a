/*
 * Keeps three fixed composable lambdas for the address list screen as top-level values. Each
 * lambda object is created once and can be passed as slot content instead of being rebuilt at
 * every call site.
 */
package com.dallalix.mystery.ui.address.addresslist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallalix.mystery.R

/**
 * White 10sp text with tight padding and no background of its own, so the badge's colour comes
 * from the container it is placed in.
 */
@Suppress("UnnecessaryLambdaCreation","SpellCheckingInspection")
internal val defaultAddressBadge: @Composable (() -> Unit) = {
    Text(
        text = "默认",
        color = Color.White,
        fontSize = 10.sp,
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
@Suppress("UnnecessaryLambdaCreation","SpellCheckingInspection")
internal val editAddressIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ico_edit_gray),
        contentDescription = "Edit",
        tint = Color.LightGray
    )
}
/**
 * The RowScope receiver lets it be passed directly as Row-based slot content, such as a button's
 * label.
 */
@Suppress("UnnecessaryLambdaCreation","SpellCheckingInspection")
internal val addAddressButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "添加新地址",
        color = Color.White,
        fontWeight = FontWeight.Medium
    )
}
