/*
 * Holds three composable lambdas as fields of one object, so the same instances can be handed to
 * any label or icon slot. Two render fixed text through LabelWithRequired, and one draws a close
 * icon.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CustomerServiceScreenKt` {

    /**
     * Each field is an internal var, so code in the same module can replace the lambda.
     */
    internal var phoneLabel: @Composable () -> Unit = {
        LabelWithRequired("\u60a8\u7684\u8054\u7cfb\u7535\u8bdd")
    }

    internal var messageLabel: @Composable () -> Unit = {
        LabelWithRequired("\u95ee\u9898\u63cf\u8ff0")
    }

    /**
     * The icon is drawn 18 dp square and tinted white, so it only shows against a darker
     * background.
     */
    internal var removeImageIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "\u5220\u9664",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
    }
}
