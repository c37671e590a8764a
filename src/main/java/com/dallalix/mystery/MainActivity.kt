/*
 * Hosts the Compose UI and gates it on two view-model flows. Nothing renders until initialization
 * finishes. After that, a privacy dialog is shown until the user agrees, and then the main screen
 * takes over. Agreeing is passed to the view model, while declining only shows a short toast and
 * leaves the dialog in place.
 */
package com.dallalix.mystery

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.dallalix.mystery.ui.MainViewModel
import com.dallalix.mystery.ui.privacy.PrivacyDialog
import com.dallalix.mystery.ui.theme.BlindBoxTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * 应用主Activity
 * <p>
 * 应用的入口Activity，使用Jetpack Compose构建UI
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /** 主ViewModel，管理应用级别的状态，由Hilt注入 */
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Activity创建时的回调
     * <p>
     * 设置Compose内容
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BlindBoxTheme {
                // Both flows are collected as Compose state, so any change recomposes this block
                // and re-evaluates the three-way branch below.
                val initialized by viewModel.isInitialized.collectAsState()
                val shouldShowPrivacyDialog by viewModel.shouldShowPrivacyDialog.collectAsState()

                if (!initialized) {
                    // 初始化未完成前不渲染任何内容
                } else if (shouldShowPrivacyDialog) {
                    // Config is read only in the dialog branch; while it is null, both policy
                    // links fall back to empty strings through orEmpty.
                    val config by viewModel.config.collectAsState()
                    Box(modifier = Modifier.fillMaxSize()) {
                        PrivacyDialog(
                            title = getString(R.string.app_name),
                            privacyPolicyUrl = config?.privacyPolicyUrl.orEmpty(),
                            serviceAgreementUrl = config?.serviceAgreementUrl.orEmpty(),
                            onAgree = viewModel::onPrivacyAgreed,
                            onDisagree = {
                                Toast.makeText(
                                    this@MainActivity,
                                    getString(R.string.privacy_disagree_toast),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                        )
                    }
                } else {
                    // Reached only once initialization is done and the view model reports that no
                    // privacy dialog is needed.
                    MainScreenContent()
                }
            }
        }
    }

}
