/*
 * Tests sign-in through the fusion auth pages started from Profile. The initializer resets
 * ShopServer and sets a SIM number, so the number-auth page is chosen; the SMS tests clear that
 * number to get the SMS page instead. Each test takes the started page with sdkPage, drives its
 * views directly, and then waits for Compose to show the member. stop() restores ShopServer.clock,
 * because the expired-session test moves it forward.
 */
package com.dallalix.mystery

import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.alicom.fusion.auth.numberauth.FusionNumberAuthActivity
import com.alicom.fusion.auth.smsauth.FusionSmsActivity
import com.dallalix.mystery.auth.fusion.FusionAuthProtocolWebViewActivity
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in through the fusion SDK stand-in (one-tap, privacy alert, SMS fallback), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Its last four digits give the nickname 盲盒玩家8000 checked after a one-tap login.
     */
    private val sim = "13800138000"

    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        System.setProperty("fusion.simNumber", sim)
        runBlocking { AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(true) }
    }

    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        System.clearProperty("fusion.simNumber")
        ShopServer.clock = { System.currentTimeMillis() }
        ShopServer.shutdown()
    }

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = app.waitUntil(30_000) { shows(text) }
    /**
     * Asks the app's AuthRepository directly instead of reading the UI.
     */
    private fun loggedIn() = runBlocking { AppComponent.built<AuthRepository>("authRepositoryImpl").isLoggedIn() }

    /** Profile (bottom bar) asks for a login from its header. */
    private fun loginFromProfile() {
        // Waits for Home to load before switching to the Profile tab.
        waitFor("热门盲盒")
        app.onNodeWithText(app.activity.getString(R.string.profile)).performClick()
        waitFor("未登录")
        app.onNodeWithText("未登录").performClick()
    }

    @Test
    fun oneTapFromProfileLogsInAndReturnsToProfile() {
        loginFromProfile()
        app.sdkPage<FusionNumberAuthActivity>().apply {
            tickAgreement()
            viewWithText("本机号码一键登录").performClick()
        }
        waitFor("盲盒玩家8000")
        assertTrue(shows("138****8000"))
        assertTrue(shows(app.activity.getString(R.string.profile)))
        assertTrue(loggedIn())
    }

    @Test
    fun forcedLogoutOnAnExpiredSessionOpensTheNumberPageAndLogsInAgain() {
        loginFromProfile()
        app.sdkPage<FusionNumberAuthActivity>().apply {
            tickAgreement()
            viewWithText("本机号码一键登录").performClick()
        }
        waitFor("盲盒玩家8000")
        // The session expires at the stand-in: the Cabinet's request gets a 401 and the refresh is refused.
        val now = System.currentTimeMillis()
        // One millisecond past the refresh-token lifetime, so the next protected call cannot be
        // renewed.
        ShopServer.clock = { now + ShopServer.refreshTokenTtlMillis + 1 }
        // A slow disk: the logout's writes wait while the 401 is answered.
        val db = AppComponent.provided<AppDatabase>("provideAppDatabaseProvider")
        // Started unconfined, the coroutine begins collecting auth events at once, before the
        // Cabinet tap. On the first event it holds a database transaction for 2 seconds.
        val slowDisk = CoroutineScope(Dispatchers.Unconfined).launch {
            AppComponent.provided<AuthEventBus>("authEventBusProvider").events.first()
            db.runInTransaction { Thread.sleep(2_000) }
        }
        app.onNodeWithText(app.activity.getString(R.string.cabinet)).performClick()
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle();
            snackText() == "登录已过期，请重新登录"
        }
        // The login page opens while that transaction may still be held.
        val page = app.sdkPage<FusionNumberAuthActivity>()
        // The user reads the page while the logout ends; then the one-tap login works again.
        val users = AppComponent.built<UserRepository>("userRepositoryImpl")
        // Logs in again only once the held transaction is over and the stored user is cleared, so
        // the old logout has fully finished.
        app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); slowDisk.isCompleted && runBlocking { users.getUser().first() == null } }
        page.tickAgreement()
        page.viewWithText("本机号码一键登录").performClick()
        waitFor("热门盲盒")
        assertTrue(loggedIn())
    }

    @Test
    fun dismissingTheLoginReturnsWithoutALogin() {
        loginFromProfile()
        @Suppress("DEPRECATION")
        app.sdkPage<FusionNumberAuthActivity>().onBackPressed()
        waitFor("未登录")
        assertFalse(loggedIn())
    }

    @Test
    fun privacyAlertConfirmLogsIn() {
        loginFromProfile()
        // Tapping login without ticking the agreement raises the privacy alert instead.
        app.sdkPage<FusionNumberAuthActivity>().viewWithText("本机号码一键登录").performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.activity.getString(R.string.fusion_privacy_alert_title), shadowOf(alert).title)
        // The alert names all three documents the user must accept.
        assertEquals("《用户协议》、《隐私政策》和《中国移动认证服务条款》", shadowOf(alert).message)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("盲盒玩家8000")
        assertTrue(loggedIn())
    }

    @Test
    fun smsFallbackRefusesAWrongNumberThenLogsIn() {
        System.clearProperty("fusion.simNumber")
        loginFromProfile()
        val page = app.sdkPage<FusionSmsActivity>()
        val phone = page.requireViewById<EditText>(R.id.fusion_sms_phone_et)
        // A ten-digit number is refused on the page, and no SMS is recorded for it.
        phone.setText("1380013800")
        page.requireViewById<View>(R.id.fusion_sms_get_code).performClick()
        assertEquals(app.activity.getString(R.string.fusion_sms_invalid_phone), ShadowToast.getTextOfLatestToast())
        assertNull(ShopServer.lastSmsCode("1380013800"))

        phone.setText("13900139000")
        page.requireViewById<View>(R.id.fusion_sms_get_code).performClick()
        app.waitUntil(30_000) { ShopServer.lastSmsCode("13900139000") != null }
        page.requireViewById<EditText>(R.id.fusion_sms_code_et).setText(ShopServer.lastSmsCode("13900139000"))
        page.requireViewById<CheckBox>(R.id.fusion_sms_privacy_cb).isChecked = true
        page.requireViewById<View>(R.id.fusion_sms_login).performClick()
        // The nickname follows the new number's last four digits, 9000.
        waitFor("盲盒玩家9000")
        assertTrue(page.isFinishing)
        assertTrue(loggedIn())
    }

    @Test
    fun smsPageAgreementLinkOpensTheProtocolPage() {
        System.clearProperty("fusion.simNumber")
        loginFromProfile()
        val agreement = app.sdkPage<FusionSmsActivity>().requireViewById<TextView>(R.id.fusion_sms_privacy_tv)
        (agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(agreement)
        val url = AppComponent.provided<ConfigManager>("configManagerProvider").config.value!!.serviceAgreementUrl!!
        // The protocol page is started through the application, so it is read from the
        // application's shadow rather than the activity's.
        val started = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(url, started.getStringExtra(FusionAuthProtocolWebViewActivity.EXTRA_URL))
        // Builds the protocol page from that intent; its WebView must load the same agreement URL.
        val page = Robolectric.buildActivity(FusionAuthProtocolWebViewActivity::class.java, started).setup().get()
        assertEquals(url, shadowOf(page.requireViewById<WebView>(R.id.fusion_protocol_webview)).lastLoadedUrl)
    }
}
