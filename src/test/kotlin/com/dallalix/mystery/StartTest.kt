package com.dallalix.mystery

import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start: privacy dialog, Home from the stand-in, bottom bar — through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        // The privacy flag lives in DataStore, which outlives one test: each test starts as a first launch.
        runBlocking { AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(false) }
    }

    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = ShopServer.shutdown()

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(text) }

    private fun agree() {
        waitFor("同意")
        app.onNodeWithText("同意").performClick()
        waitFor("星空猫咪系列")
    }

    @Test
    fun firstLaunchShowsPrivacyDialogWithTheConfigLinks() {
        waitFor("同意")
        app.onNodeWithText("《用户协议》").performClick()
        app.waitForIdle()
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        val webView = generateSequence(listOf(page)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        val url = AppComponent.provided<ConfigManager>("configManagerProvider").config.value!!.serviceAgreementUrl!!
        assertTrue(url.startsWith(System.getProperty("mystery.baseUrl")!!.substringBefore("/mystery/")))
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun agreeLeadsToHomeAndIsKept() {
        agree()
        app.activityRule.scenario.recreate()
        waitFor("星空猫咪系列")
        assertTrue(!shows("不同意"))
    }

    @Test
    fun disagreeShowsTheToastAndKeepsTheDialog() {
        waitFor("不同意")
        app.onNodeWithText("不同意").performClick()
        assertEquals(app.activity.getString(R.string.privacy_disagree_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(shows("同意"))
    }

    @Test
    fun pullToRefreshReloadsTheFeed() {
        agree()
        ShopServer.servedPaths.clear()
        // The pull is the grid's over-scroll at its top (the hot boxes' row scrolls too, sideways).
        app.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performTouchInput { swipeDown() }
        // Hot boxes are fetched again only by onRefresh. The refresh is over when its spinner has gone: a test
        // that ends mid-refresh loses a post of Compose's UI dispatcher and stalls paging in the tests after it.
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle();
            ShopServer.servedPaths.containsAll(listOf("app/open/box/hot/list", "app/open/box/page")) &&
                app.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun bottomBarSwitchesTabs() {
        agree()
        val store = app.activity.getString(R.string.store)
        app.onNodeWithText(store).performClick()
        // The Store's own title bar joins the tab's label; Home's hot row is gone.
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle();
            !shows("热门盲盒") && app.onAllNodes(hasText(store)).fetchSemanticsNodes().size == 2
        }
        app.onNodeWithText(app.activity.getString(R.string.home)).performClick()
        waitFor("热门盲盒")
    }
}
