/*
 * Shows one agreement or policy page in a WebView with a toolbar title, reading the URL, the title
 * and the orientation from intent extras. Back presses and the toolbar's up arrow both step back
 * through WebView history first. They close the screen only when no history remains, and the
 * WebView is torn down on destroy.
 */
package com.dallalix.mystery.auth.fusion

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.dallalix.mystery.R

/**
 * 隐私协议 / 条款在应用内 WebView 打开的轻量页。
 */
class FusionAuthProtocolWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    
    companion object {
        /** 协议 URL */
        const val EXTRA_URL = "url"
        const val EXTRA_NAME = "name"
        /** 横竖屏 */
        const val EXTRA_ORIENTATION = "orientation"
        const val EXTRA_UI_MANAGER_ID = "ui_manager_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val rawUrl = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_NAME)
        // Orientation is applied before super.onCreate so the window starts in it; with no extra
        // it defaults to portrait.
        requestedOrientation = intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fusion_auth_protocol_webview)

        // A null or blank URL leaves nothing to show, so the screen closes at once without setting
        // up the WebView.
        if (rawUrl.isNullOrBlank()) {
            finish()
            return
        }

        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.fusion_protocol_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            this.title = title ?: ""
        }
        toolbar.setNavigationOnClickListener { navigateBack() }

        val progress = ActivityCompat.requireViewById<ProgressBar>(this, R.id.fusion_protocol_progress)
        webView = ActivityCompat.requireViewById(this, R.id.fusion_protocol_webview)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows only mid-load: at 0 or 100 it is hidden, so a finished page leaves
                // no bar behind.
                if (newProgress in 1..99) {
                    progress.visibility = android.view.View.VISIBLE
                    progress.progress = newProgress
                } else {
                    progress.visibility = android.view.View.GONE
                }
            }
        }
        webView.loadUrl(rawUrl)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onDestroy() {
        // The early finish for a missing URL skips webView setup, so the field may be
        // uninitialized here.
        if (::webView.isInitialized) {
            webView.stopLoading()
            // Loading a blank page before destroy drops the current page's content first.
            webView.loadUrl("about:blank")
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    private fun navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
}
