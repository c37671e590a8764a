/*
 * Covers buying from MainActivity with ShopServer behind it: cash orders paid through Alipay and
 * WeChat, points redemption, trial orders and the address book. Logins and addresses go through
 * the app's own repositories, taken from the Hilt component, while taps, scrolls and toasts check
 * the screens. Waits idle the main looper for up to 60 seconds, because pay SDK and network
 * results come back from other threads. The server's orders and points are then read back to check
 * what was placed.
 */
package com.dallalix.mystery

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.OrderAppPageRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import com.dallalix.mystery.stub.ShopServer
import com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel
import com.dallalix.mystery.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cash, points and trial buying and the address book, from the app's start against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest {
    /**
     * This phone logs in and keys the server's SMS codes, orders and points.
     */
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
    fun stop() = ShopServer.shutdown()

    private fun shows(text: String) = app.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /** Waits with the main looper idled, for what comes back to it from other threads (pay SDKs, requests). */
    private fun eventually(condition: () -> Boolean) = app.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
    private fun waitFor(text: String) = eventually { shows(text) }
    /** Taps the node showing exactly [text], or else the first one containing it. */
    private fun tap(text: String) {
        waitFor(text)
        // Exact matches are tried first so a short label is not found inside a longer text.
        val exact = app.onAllNodes(hasText(text))
        (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else app.onAllNodes(hasText(text, substring = true))).onFirst().performClick()
    }
    /** Scrolls whichever scrollable (the screen's list, a sheet's list) holds [text]. */
    private fun scrollTo(text: String) = app.waitUntil(30_000) {
        // A failed scroll throws; runCatching turns that into a miss so the wait tries again.
        val lists = app.onAllNodes(hasScrollAction())
        (0 until lists.fetchSemanticsNodes().size).any { i ->
            runCatching { lists[i].performScrollToNode(hasText(text, substring = true)) }.isSuccess
        }
    }

    /**
     * Robolectric keeps the text of the latest toast, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun login() = runBlocking {
        val auth: AuthRepository = AppComponent.built("authRepositoryImpl")
        auth.sendSms(phone)
        // lastSmsCode supplies the code just sent to this phone; !! fails the test if there is
        // none.
        auth.login(phone, ShopServer.lastSmsCode(phone)!!)
    }

    private fun addAddress(name: String) = runBlocking {
        AppComponent.provided<AddressRepository>("addressRepositoryImplProvider")
            .createAddress(AddressCreateRequest(name, "13900000000", "440000", "440300", "440305", "科技园路1号"))
    }

    /** WeChat, once it has taken the money, answers the way WeChat does: a PayResp sent to <package>.wxapi.WXPayEntryActivity. */
    private fun weChatReportsPaid() {
        val context = app.activity
        // errCode 0 marks the payment as succeeded in the response bundle.
        val bundle = Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // MMessageActV2.send starts an activity, and Robolectric records that intent. Building
        // WXPayEntryActivity from it runs onCreate, handleIntent and then onResp.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(context).nextStartedActivity).setup()
    }

    @Test
    fun cashPaymentStaysUnpaidUntilPaidThenLeadsToTheCabinet() {
        login()
        addAddress("张三")
        addAddress("李四")
        // The coupon needs ¥100 and takes ¥10 off.
        ShopServer.grantCoupon(phone, "满百减十", usableMoney = 100.0, money = 10.0)
        tap("星空猫咪系列")
        tap("立即购买")
        waitFor("张三")
        // 单抽 ¥39.9 meets no coupon's threshold
        scrollTo("暂无可用优惠券")
        scrollTo("三连抽")
        // Three draws cost ¥107.73, which clears the coupon's ¥100 threshold later.
        tap("三连抽")
        // the address from the list in select mode
        scrollTo("张三")
        tap("张三")
        waitFor("选择收货地址")
        tap("李四")
        waitFor("确认订单")
        waitFor("李四")
        // Alipay (the default): the order is generated, the SDK does not report it paid, the screen says so
        tap("立即支付")
        eventually { toast() != null }
        assertFalse(shows("支付成功"))
        // The unpaid order's number is kept so its status can be checked at the end.
        val unpaid = ShopServer.lastOrderSn(phone)!!
        // at ¥107.73 the coupon is offered
        scrollTo("1张可用")
        tap("1张可用")
        tap("满百减十")
        // ¥107.73 minus the ¥10 coupon gives ¥97.73.
        waitFor("合计：¥97.73")
        scrollTo("微信")
        tap("微信")
        tap("立即支付")
        // The app reports WeChat as missing, yet a second order already exists on the server, as
        // the next line reads.
        eventually { toast() == "请先安装微信客户端" }
        val paid = ShopServer.lastOrderSn(phone)!!
        // The server marks the order paid first, then weChatReportsPaid delivers the pay response
        // that leads the payment screen to show success.
        ShopServer.markOrderPaid(paid)
        weChatReportsPaid()
        eventually { shows("支付成功") }
        tap("前往盒柜")
        waitFor("星空猫咪系列")
        val orders: OrderRepository = AppComponent.built("orderRepositoryImpl")
        fun sns(status: String) = (runBlocking { orders.getOrderPage(OrderAppPageRequest(1, 10, status)) } as NetworkResult.Success)
            .data!!.list.map { it.orderSn }
        // Status "0" lists only the first order and status "1" only the paid one, so the Alipay
        // attempt stayed unpaid.
        assertEquals(listOf(unpaid), sns("0"))
        assertEquals(listOf(paid), sns("1"))
    }

    @Test
    fun pointsOrderIsPlacedAndOneBeyondThePointsRefused() {
        login()
        addAddress("张三")
        ShopServer.setPoints(phone, 5000)
        tap("星空猫咪系列")
        scrollTo("星河限定·隐藏款手办")
        tap("星河限定·隐藏款手办")
        tap("积分兑换")
        waitFor("张三")
        // One tap on + makes two units at 3990 each, 7980 points, which is more than the 5000
        // held, so the order is refused. Back at one unit, 5000 − 3990 leaves 1010.
        tap("+")
        waitFor("合计：7980 积分")
        tap("立即兑换")
        eventually { toast() == "积分不足，当前积分 5000，需要 7980" }
        tap("-")
        tap("立即兑换")
        eventually { toast() == "兑换成功" }
        assertEquals(1010L, ShopServer.pointsOf(phone))
    }

    @Test
    fun aPointsOrderSubmittedTwiceBeforeItsAnswerIsPlacedOnce() {
        // Two taps in one frame reach the view model before the button turns disabled.
        login()
        addAddress("张三")
        ShopServer.setPoints(phone, 10000)
        // The view model is built by hand from the component's bindings, so submitOrder can be
        // called twice directly, without the button's disabled state in between.
        val vm = PointPaymentViewModel(SavedStateHandle(mapOf("boxId" to 1, "productId" to 1)),
            AppComponent.provided("configManagerProvider"), AppComponent.provided("boxRepositoryImplProvider"),
            AppComponent.provided("addressRepositoryImplProvider"), AppComponent.built("pointOrderRepositoryImpl"),
            RefreshAreaTreeUseCase(AppComponent.built("systemRepositoryImpl")))
        eventually { vm.uiState.value.run { productInfo != null && selectedAddress != null } }
        // Both calls are made before the first answer comes back.
        repeat(2) { vm.submitOrder {} }
        eventually { !vm.uiState.value.isSubmitting }
        // 10000 − 3990 = 6010 means one order of one unit was placed, not two.
        assertEquals(10000L - 3990, ShopServer.pointsOf(phone))
    }

    @Test
    fun trialOrderIsPlacedAndLeadsToTheCabinet() {
        login()
        addAddress("张三")
        tap("免费试玩")
        tap("立即购买")
        waitFor("张三")
        tap("立即下单")
        waitFor("下单成功")
        assertNotNull(ShopServer.lastOrderSn(phone))
        tap("前往盒柜")
        waitFor("新人试玩盒")
    }

    @Test
    fun addressesAreAddedEditedAndMadeDefaultFromPayment() {
        login()
        tap("星空猫咪系列")
        tap("立即购买")
        tap("请选择收货地址")
        waitFor("暂无收货地址")
        // Fills the form's text fields by index: name, then phone, then after the area is chosen
        // the detail field at index 2.
        fun add(name: String) {
            tap("添加新地址")
            waitFor("新增地址")
            val fields = app.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(name)
            fields[1].performTextInput("13900000000")
            tap("所在地区")
            scrollTo("广东省")
            tap("广东省")
            tap("深圳市")
            tap("南山区")
            app.onAllNodes(hasSetTextAction())[2].performTextInput("科技园路1号")
            tap("保存地址")
            waitFor("选择收货地址")
            waitFor(name)
        }
        // the code's own check refuses an empty receiver name
        tap("添加新地址")
        // Saving the empty form shows the check's snackbar and keeps the form open.
        tap("保存地址")
        eventually { snackText() == "请输入收货人姓名" }
        assertTrue(shows("新增地址"))
        // Back closes the empty form before the first real address is added.
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        add("王五")
        add("赵六")
        // Index 1 picks the second Edit icon, which the next waits expect to belong to 赵六.
        app.onAllNodes(hasContentDescription("Edit"))[1].performClick()
        waitFor("编辑地址")
        waitFor("赵六")
        app.onAllNodes(hasSetTextAction())[0].performTextClearance()
        app.onAllNodes(hasSetTextAction())[0].performTextInput("赵六六")
        tap("修改地址")
        waitFor("赵六六")
        tap("设为默认")
        // the list comes back from the stand-in with 赵六六 marked default
        eventually { app.onAllNodes(hasText("赵六六", substring = true) and hasText("默认")).fetchSemanticsNodes().isNotEmpty() }
    }
}
