/*
 * Tests Profile, profile editing and the settings pages through MainActivity against ShopServer.
 * The initializer resets the server and agrees to privacy before the rules launch the activity.
 * Tests log in through AuthRepository when they need a member, open Profile, then poll the Compose
 * tree while idling the main looper. Results are checked in the UI and also through
 * UserRepository, TokenManager, ShopServer and Coil's memory cache. One test sets
 * fusion.simNumber, and stop() clears it after each test.
 */
package com.dallalix.mystery

import android.os.Looper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import coil.imageLoader
import com.alicom.fusion.auth.numberauth.FusionNumberAuthActivity
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

/** Profile, edit profile and the account pages, through MainActivity against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val phone = "13800138000"

    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        runBlocking { AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(true) }
    }

    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        System.clearProperty("fusion.simNumber")
        ShopServer.shutdown()
    }

    /**
     * Getters, so each read fetches the repository from AppComponent again.
     */
    private val users: UserRepository get() = AppComponent.built("userRepositoryImpl")
    private val tokens: TokenManager get() = AppComponent.provided("tokenManagerProvider")

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Idles the main looper on each poll, so Main-posted work runs while waiting.
     */
    private fun waitFor(text: String) = app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(text) }
    private fun click(text: String) = app.onNodeWithText(text).performClick()
    /** A Profile menu item, scrolled into view first. */
    private fun menu(text: String) = app.onNodeWithText(text).performScrollTo().performClick()

    /** SMS login through the app's AuthRepository (the one-tap login is not what these tests are about). */
    private fun logIn() = runBlocking {
        val auth = AppComponent.built<AuthRepository>("authRepositoryImpl")
        auth.sendSms(phone)
        assertTrue(auth.login(phone, ShopServer.lastSmsCode(phone)!!) is NetworkResult.Success)
    }

    private fun openProfile() {
        waitFor("我的")
        app.onNodeWithText("我的").performClick()
    }

    /** The login graph's one-tap page: its spinner, once [left] is gone. */
    private fun waitForLogin(left: String) = app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle();
        !shows(left) && app.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Depth-first search that returns the first WebView under [root], or null.
     */
    private fun webViewIn(root: View): WebView? = when (root) {
        is WebView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { webViewIn(root.getChildAt(it)) }
        else -> null
    }

    /**
     * The !! fails the test if the config has not loaded yet.
     */
    private val config get() = AppComponent.provided<ConfigManager>("configManagerProvider").config.value!!

    /**
     * An avatar counts as loaded once Coil's memory cache holds a key equal to its URL.
     */
    private fun avatarLoaded(url: String) = app.activity.imageLoader.memoryCache!!.keys.any { it.key == url }

    @Test
    fun aLoginAskedForByTheOrdersMenuItemContinuesToOrders() {
        // With a SIM number set, the login opens the number-auth page rather than the SMS page.
        System.setProperty("fusion.simNumber", phone)
        openProfile()
        waitFor("未登录")
        menu("盲盒订单")
        waitFor("登录后才能查看")
        click("立即登录")
        app.sdkPage<FusionNumberAuthActivity>().apply {
            tickAgreement()
            viewWithText("本机号码一键登录").performClick()
        }
        // After the one-tap login the app continues to the orders list, where the empty state and
        // the 已取消 tab show.
        waitFor("暂无订单")
        assertTrue(shows("已取消"))
    }

    @Test
    fun loggedInProfileShowsTheMember() {
        logIn()
        ShopServer.setPoints(phone, 120)
        openProfile()
        // The default nickname ends in the phone's last four digits, and the phone shows masked as
        // 138****8000.
        waitFor("盲盒玩家8000")
        assertTrue(shows("138****8000") && shows("积分: 120"))
        val avatar = runBlocking { users.getUser().first()!!.avatar!! }
        // The member's avatar is served by ShopServer, and the wait below requires Coil to have
        // loaded it.
        assertTrue(avatar.startsWith(ShopServer.baseUrl!!))
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); avatarLoaded(avatar) }
    }

    @Test
    fun editProfileChangesTheNicknameAndUploadsTheAvatar() {
        logIn()
        openProfile()
        waitFor("盲盒玩家8000")
        click("盲盒玩家8000")
        waitFor("编辑资料")
        // Only the field currently holding the nickname is replaced.
        app.onNode(hasSetTextAction() and hasText("盲盒玩家8000")).performTextReplacement("星空旅人")
        // The picker's answer comes back through the activity result the screen registered for.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        val picked = File(app.activity.cacheDir, "picked.png").apply { writeBytes(png) }
        app.onNodeWithContentDescription("头像").performClick()
        app.waitForIdle()
        // The intent the screen started for a result when 头像 was tapped; answering it stands in
        // for the system picker.
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        click("保存")
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("星空旅人") && !shows("编辑资料") }
        val avatar = runBlocking { users.getUser().first()!!.avatar!! }
        // An avatar under files/ at ShopServer was uploaded, rather than kept as a local URI.
        assertTrue(avatar.startsWith(ShopServer.baseUrl!! + "files/"))
        // Fetched with a plain client that sends no token.
        val served = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png, served)
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); avatarLoaded(avatar) }
    }

    @Test
    fun logoutEndsTheSession() {
        logIn()
        // Kept to show below that ShopServer still accepts it after logout.
        val oldToken = runBlocking { tokens.accessToken.first()!! }
        openProfile()
        waitFor("盲盒玩家8000")
        menu("设置")
        click("退出登录")
        waitForLogin("退出登录")
        // Logout must clear both the stored token and the stored user.
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { tokens.accessToken.first() == null && users.getUser().first() == null } }
        // The app's protected call now fails, while the old token itself would still pass at the stand-in.
        assertTrue(runBlocking { users.fetchAndSaveUserData() } is NetworkResult.Error)
        // The same request with the old token, sent outside the app, still gets 200.
        val withOld = Request.Builder().url(ShopServer.baseUrl + "app/member/info").header("Authorization", "Bearer $oldToken").build()
        assertEquals(200, OkHttpClient().newCall(withOld).execute().use { it.code })
        // The one-tap page can't be left yet (its stand-in shows no pages), so Profile is checked on a new start.
        ActivityScenario.launch(MainActivity::class.java).use {
            openProfile()
            waitFor("未登录")
        }
    }

    @Test
    fun cancelAccountCancelsAtTheServerAndEndsOnLogin() {
        logIn()
        openProfile()
        waitFor("盲盒玩家8000")
        menu("设置")
        click("注销账号")
        click("申请注销")
        click("确认注销")
        waitForLogin("注销须知")
        // The member no longer exists at ShopServer after the cancellation.
        assertNull(ShopServer.memberId(phone))
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { tokens.accessToken.first() == null } }
    }

    @Test
    fun businessLicenceAndAgreementPagesOpen() {
        openProfile()
        menu("设置")
        click("营业执照")
        app.waitForIdle()
        // The licence page is a WebView in the activity's own tree, and it must load the
        // configured URL.
        assertEquals(config.businessLicenseUrl, shadowOf(webViewIn(app.activity.window.decorView)!!).lastLoadedUrl)
        app.activity.onBackPressedDispatcher.onBackPressed()
        // The agreement rows open as dialogs, each with its own WebView; back closes each one
        // before the next row is tapped.
        for ((row, url) in listOf("用户协议" to config.serviceAgreementUrl, "隐私政策" to config.privacyPolicyUrl)) {
            click(row)
            app.waitForIdle()
            val page = ShadowDialog.getLatestDialog()
            assertEquals(url, shadowOf(webViewIn(page.window!!.decorView)!!).lastLoadedUrl)
            page.onBackPressed()
            app.waitForIdle()
        }
    }
}
