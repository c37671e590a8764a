/*
 * Drives the app from MainActivity through the store, box detail, product detail and trial play,
 * with ShopServer answering the app's requests. Each helper polls the semantics tree while idling
 * the main looper, so work posted back from other threads gets to run before each check.
 */
package com.dallalix.mystery

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Store, box detail, product detail and trial play, from the app's start against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoxBrowsingTest {
    /**
     * Runs for each test instance before the rules start the activity, so the server is fresh, the
     * base URL property is set and privacy is already agreed when the app starts.
     */
    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        runBlocking { AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(true) }
    }

    /**
     * Order 0 makes this rule wrap the compose rule.
     */
    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = ShopServer.shutdown()

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(text) }
    private fun tap(text: String) {
        waitFor(text)
        app.onAllNodes(hasText(text)).onFirst().performClick()
    }
    /**
     * onNode expects exactly one scrollable on screen and throws otherwise.
     */
    private fun scrollTo(text: String) = app.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))

    /** Box 1 from Home's tiles. */
    private fun openStarCats() {
        tap("星空猫咪系列")
        waitFor("立即购买")
    }

    @Test
    fun storePagesToTheEndAndOpensABox() {
        tap(app.activity.getString(R.string.store))
        waitFor("森林精灵系列")
        // 14 shop boxes (the trial box is not sold), 10 a page
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle();
            runCatching { scrollTo("没有更多了") }.isSuccess
        }
        // Scrolls back to the box before opening it, since the grid now sits at its end.
        scrollTo("美妆惊喜盒")
        tap("美妆惊喜盒")
        waitFor("立即购买")
        waitFor("美妆惊喜盒")
    }

    @Test
    fun boxDetailShowsRaritiesContentsAndLuckyNumbers() {
        openStarCats()
        listOf("隐藏款", "稀有款", "普通款", "2%", "18%", "80%").forEach { scrollTo(it) }
        scrollTo("星河限定·隐藏款手办")
        // The lucky numbers appear as ranges after each product name.
        scrollTo("星河限定·隐藏款手办：0001-0005")
        scrollTo("：0006-0035")
    }

    @Test
    fun buyingWhileLoggedOutAsksForALogin() {
        openStarCats()
        app.onNodeWithText("立即购买").performClick()
        waitFor("未登录")
        app.onNodeWithText("去登录").performClick()
        // After the login prompt, the test checks only that the detail page has been left.
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !shows("立即购买") }
    }

    @Test
    fun productDetailOpensFromBoxDetail() {
        openStarCats()
        scrollTo("星河限定·隐藏款手办")
        app.onAllNodes(hasText("星河限定·隐藏款手办")).onFirst().performClick()
        waitFor("全球限量的隐藏款手办，附收藏证书。")
        waitFor("积分兑换")
    }

    @Test
    fun trialPlayShowsTheTrialBox() {
        tap("免费试玩")
        waitFor("新人试玩盒")
        waitFor("立即购买")
    }
}
