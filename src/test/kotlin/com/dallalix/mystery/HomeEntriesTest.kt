/*
 * Drives Home's three entries through MainActivity against ShopServer. Each test instance resets
 * and starts the server and agrees to privacy before the rules launch the activity. Tests open an
 * entry by its text and then wait for Compose texts or toast messages. The check-in tests first
 * log in through the app's AuthRepository, and stop() restores the check-in reward threshold that
 * one test changes.
 */
package com.dallalix.mystery

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.api.CouponService
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Home's entries 热门玩法, 奖励任务 and 每日签到, through MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeEntriesTest {
    /**
     * Runs at construction, before JUnit applies the rules below, so the base-URL property and the
     * privacy flag are already set when the compose rule launches MainActivity.
     */
    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        runBlocking { AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(true) }
    }

    /**
     * Order 0 makes the drain the outer rule, so its after() runs only once the compose rule has
     * closed the activity.
     */
    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        // Puts back the value of 3 that claimingTheRewardAddsACoupon lowers to 1.
        ShopServer.checkInRewardDays = 3
        ShopServer.shutdown()
    }

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = app.waitUntil(30_000) { shows(text) }
    // The reply reaches the toast through the main looper, which only Compose's node queries idle.
    private fun waitForToast(text: String) = app.waitUntil(30_000) {
        ShadowLooper.idleMainLooper()
        snackText() == text
    }

    private fun open(entry: String) {
        waitFor(entry)
        app.onNodeWithText(entry).performClick()
    }

    /**
     * Logs in with the code ShopServer recorded for the phone; the !! fails the test if no SMS
     * code was recorded.
     */
    private fun logIn(phone: String = "13800000001") = runBlocking {
        val auth = AppComponent.built<AuthRepository>("authRepositoryImpl")
        auth.sendSms(phone)
        auth.login(phone, ShopServer.lastSmsCode(phone)!!)
    }

    @Test
    fun hotPlayListsTheHotBoxesAndOpensOneUnderItsOwnBar() {
        open("热门玩法")
        // The hot-play page has replaced Home once Home's 热门盲盒 heading is gone and the first hot
        // box shows; 森林精灵系列 must not be among the hot boxes.
        app.waitUntil(30_000) { !shows("热门盲盒") && shows("星空猫咪系列") }
        assertTrue(shows("机甲少年系列") && shows("宇航小熊系列") && !shows("森林精灵系列"))
        // A box opened from here shows its own title bar only.
        app.onNodeWithText("星空猫咪系列").performClick()
        app.waitUntil(30_000) { shows("立即购买") && !shows("热门玩法") }
    }

    @Test
    fun rewardTasksShow() {
        open("奖励任务")
        waitFor("连续签到即可领取无门槛优惠券")
    }

    @Test
    fun checkInAsksForALoginWhenLoggedOut() {
        open("每日签到")
        waitFor("登录后即可签到")
        app.onNodeWithText("立即签到").performClick()
        waitFor("去登录")
    }

    @Test
    fun checkInOnceADay() {
        logIn()
        open("每日签到")
        waitFor("今日未签到")
        app.onNodeWithText("立即签到").performClick()
        // The first tap of the day reports a streak of 1; the second tap on the same day gets the
        // refusal toast instead.
        waitForToast("签到成功！已连续签到 1 天")
        waitFor("今日已签到")
        app.onNodeWithText("立即签到").performClick()
        waitForToast("今天已经签到过了，明天再来吧")
    }

    @Test
    fun claimingTheRewardAddsACoupon() {
        // With the reward due after 1 day, the very first check-in already offers the 5-yuan
        // coupon.
        ShopServer.checkInRewardDays = 1
        logIn()
        open("每日签到")
        waitFor("今日未签到")
        app.onNodeWithText("立即签到").performClick()
        waitFor("领取 5 元优惠券")
        app.onNodeWithText("领取 5 元优惠券").performClick()
        waitForToast("领取成功，获得5元无门槛优惠券")
        // Reads the member's coupons straight from CouponService, so the claim must have created
        // exactly one coupon, titled 签到奖励券.
        val coupons = runBlocking { AppComponent.provided<CouponService>("provideCouponServiceProvider").list(CouponListRequest()) }.data!!
        assertEquals(listOf("签到奖励券"), coupons.map { it.title })
    }
}
