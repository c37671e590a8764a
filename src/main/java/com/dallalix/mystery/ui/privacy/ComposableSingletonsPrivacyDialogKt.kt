/*
 * Holds fixed composable lambdas for the privacy dialog's buttons and back arrows. Each is a
 * single object-level value, so callers reuse one instance instead of building a new lambda each
 * time. The label or content description is read from string resources only when the lambda is
 * composed.
 */
package com.dallalix.mystery.ui.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallalix.mystery.R

internal object `ComposableSingletons$PrivacyDialogKt` {
    /**
     * Both button lambdas take RowScope as receiver, so they fit a button's row-scoped content
     * slot.
     */
    internal val disagreeButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.privacy_btn_disagree))
    }
    internal val agreeButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.privacy_btn_agree))
    }
    internal val webViewPageBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back)
        )
    }
    internal val agreementDialogBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back)
        )
    }
}
