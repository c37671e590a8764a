/*
 * Tests Profile's order, coupon, customer-service and suggestion pages against ShopServer, with
 * one member who is logged in during construction. Tests seed data through the app's repositories
 * or ShopServer, open a page from Profile's menu, and wait with await, which idles the main looper
 * between checks. holdNext, tabAwayFromASlowTab and releaseAndNeverShow share the arrived and held
 * latches. Together they delay one list request at the server, switch tabs while it waits, then
 * release it and check that its late answer never appears. Each test gets a new instance, so the
 * latches and the login are fresh per test.
 */
package com.dallalix.mystery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.request.PointOrderGenerateRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.stub.ShopServer
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Box orders, points orders and their logistics, coupons, customer service and suggestions, from Profile's menu. */
@RunWith(RobolectricTestRunner::class)
class OrdersServiceTest {
    /**
     * The member whose address, orders, points and coupons are seeded; the masked and order
     * lookups all key on this number.
     */
    private val phone = "13800138000"

    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
        runBlocking {
            AppComponent.provided<PrivacyPreferences>("privacyPreferencesProvider").setPrivacyAgreed(true)
            val auth: AuthRepository = AppComponent.built("authRepositoryImpl")
            auth.sendSms(phone)
            // Fails construction if the SMS login does not succeed, so no test starts logged out.
            assertTrue(auth.login(phone, ShopServer.lastSmsCode(phone)!!) is NetworkResult.Success)
        }
    }

    // The v2 rule queues the composition's coroutines on a standard test dispatcher, so Profile's login
    // check resumes on the main thread as it does in the app (v1's unconfined one resumes on the IO thread).
    @get:Rule(order = 0)
    val drained = MainLooperDrained()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = ShopServer.shutdown()

    private fun shows(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /** Waits for [condition], running the main looper in between: the app's Main-dispatched coroutines and the toasts post there. */
    private fun await(timeoutMillis: Long = 30_000, condition: () -> Boolean) =
        app.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    private fun waitFor(text: String) = await { shows(text) }
    /** Profile tab, then the menu item [label]. */
    private fun openFromProfile(label: String) {
        waitFor(app.activity.getString(R.string.profile))
        app.onNodeWithText(app.activity.getString(R.string.profile)).performClick()
        waitFor(label)
        app.onNodeWithText(label).performScrollTo().performClick()
    }

    /**
     * Counted down when the held request reaches ShopServer; tabAwayFromASlowTab waits on it
     * before tapping the next tab.
     */
    private val arrived = CountDownLatch(1)
    /**
     * The default answer blocks the server thread on this latch for up to 30 seconds;
     * releaseAndNeverShow or the test releases it.
     */
    private val held = CountDownLatch(1)
    /** Answers the next request to [path] (e.g. "app/order/page") with [answer]; by default, as served once [held] is released. */
    private fun holdNext(path: String, answer: () -> MockResponse? = { held.await(30, TimeUnit.SECONDS); null }) {
        // Only the first matching request takes the answer: getAndSet flips the flag atomically,
        // so the rest fall through to null even if they arrive together.
        val next = AtomicBoolean(true)
        // Replaces any earlier hook, so a second holdNext call in one test redirects the hold to
        // the new path.
        ShopServer.beforeServe = { if (it.path!!.endsWith(path) && next.getAndSet(false)) { arrived.countDown(); answer() } else null }
    }
    /** Taps [slow], whose list request is held at the server, then [next] once that request has arrived there. */
    private fun tabAwayFromASlowTab(path: String, slow: String, next: String) {
        // The hook is installed before the tap, so the slow tab's own request is the one caught.
        holdNext(path)
        tab(slow)
        // Tapping the next tab only after arrival guarantees that the slow request is already in
        // flight, so its answer truly comes after the next tab's.
        await { arrived.count == 0L }
        tab(next)
    }
    /** Releases the held answer and checks for a while that [text], which only it has, never shows. */
    private fun releaseAndNeverShow(text: String) {
        // The count is taken before releasing, so the wait below ends only once the released
        // request has been served.
        val served = ShopServer.servedPaths.size
        held.countDown()
        await { ShopServer.servedPaths.size > served }
        // await throws once its 2-second timeout passes, so a failed runCatching means the text
        // never appeared; success would mean the stale answer reached the screen.
        assertFalse(runCatching { await(2_000) { shows(text) } }.isSuccess)
    }

    /** Taps the status tab [label] (the tab row comes before any row that shows the same name). */
    private fun tab(label: String) = app.onAllNodes(hasText(label)).onFirst().performClick()

    /**
     * Creates a default address and returns the id of the first address in the member's list; the
     * cast fails the test if the list call errs.
     */
    private suspend fun addressId(): Int {
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        addresses.createAddress(AddressCreateRequest("张三", phone, "110000", "110100", "110101", "长安街1号", isDefault = true))
        return (addresses.getAddressList() as NetworkResult.Success).data!!.first().id
    }

    /**
     * Places a box order and returns the order number ShopServer last recorded for the phone, so
     * the caller can mark it paid or cancel it.
     */
    private suspend fun order(boxId: Int, priceId: Int, amount: String, addressId: Int, couponId: Int? = null): String {
        val orders: OrderRepository = AppComponent.built("orderRepositoryImpl")
        assertTrue(orders.generateOrder(OrderGenerateRequest(boxId, priceId, addressId.toString(), "002", amount, couponId)) is NetworkResult.Success)
        return ShopServer.lastOrderSn(phone)!!
    }

    @Test
    fun boxOrdersListTheMembersOrdersAndFilterThemByStatus() {
        // Seeds three orders. Box 1 (星空猫咪系列) is paid, box 2 (森林精灵系列) stays unpaid and box 3
        // (机甲少年系列) is cancelled, as the tab checks below rely on.
        runBlocking {
            val address = addressId()
            ShopServer.markOrderPaid(order(1, 1, "39.9", address))
            order(2, 4, "49.9", address)
            ShopServer.cancelOrder(order(3, 7, "69.0", address))
        }
        openFromProfile("盲盒订单")
        waitFor("星空猫咪系列")
        assertTrue(shows("森林精灵系列") && shows("机甲少年系列"))

        // 待支付's answer comes after 已支付's and is not shown under it.
        tabAwayFromASlowTab("app/order/page", "待支付", "已支付")
        // Under 已支付 only the paid box 1 order remains.
        await { !shows("森林精灵系列") && shows("星空猫咪系列") }
        assertFalse(shows("机甲少年系列"))
        // The held 待支付 answer holds the unpaid 森林精灵系列 order, and it must not replace the 已支付 list.
        releaseAndNeverShow("森林精灵系列")
        tab("已取消")
        await { !shows("星空猫咪系列") && shows("机甲少年系列") }
        assertFalse(shows("森林精灵系列"))
    }

    @Test
    fun aListWhoseFirstLoadFailedShowsTheNextTabsOwnState() {
        // Only the list's first request gets a 500, so the first load fails and later loads are
        // served normally.
        holdNext("app/order/page") { MockResponse().setResponseCode(500) }
        openFromProfile("盲盒订单")
        waitFor("服务器繁忙，请稍后重试")
        tab("待支付")
        // With no unpaid orders seeded, the next tab shows its own empty state rather than the
        // earlier error.
        waitFor("暂无订单")
        // Back to Profile before the points list, whose first request fails the same way.
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        holdNext("app/pointOrder/page") { MockResponse().setResponseCode(500) }
        openFromProfile("积分订单")
        waitFor("服务器繁忙，请稍后重试")
        tab("已发货")
        waitFor("暂无积分订单")
    }

    @Test
    fun pointsOrdersListAndOpenAShippedOrdersLogisticsTrace() {
        runBlocking {
            val address = addressId()
            // 5000 points cover both points orders below: 890 + 690 = 1580.
            ShopServer.setPoints(phone, 5000)
            val pointOrders: PointOrderRepository = AppComponent.built("pointOrderRepositoryImpl")
            // The cast fails the test unless the order succeeds; its orderSn comes back in the
            // data map and is used to ship it.
            val shipped = pointOrders.generatePointOrder(PointOrderGenerateRequest(7, address, 1, 890.0)) as NetworkResult.Success
            pointOrders.generatePointOrder(PointOrderGenerateRequest(8, address, 1, 690.0))
            // Only item 7's order (毛绒挂件·星空猫) is shipped; item 8's (亚克力立牌) stays paid.
            ShopServer.shipPointOrder(shipped.data!!.getValue("orderSn"), logisticCode = "SF1234567890")
        }
        openFromProfile("积分订单")
        waitFor("毛绒挂件·星空猫")
        assertTrue(shows("亚克力立牌"))
        // 已支付's answer comes after 已发货's and is not shown under it.
        tabAwayFromASlowTab("app/pointOrder/page", "已支付", "已发货")
        await { !shows("亚克力立牌") && shows("毛绒挂件·星空猫") }
        releaseAndNeverShow("亚克力立牌")

        // Only the shipped order offers its logistics.
        app.onNodeWithText("查看物流").performClick()
        // The trace lines and the carrier come from ShopServer for the waybill set when shipping.
        waitFor("【广州市】快件已到达【广州转运中心】")
        assertTrue(shows("顺丰速运") && shows("运单号：SF1234567890") && shows("在途中"))
        assertTrue(shows("【深圳市】快件已被揽收"))
    }

    @Test
    fun couponsListAndFilterByStatus() {
        runBlocking {
            // Seeds three coupons: one valid, one expired at once with validDays 0, and one used
            // by paying order 1 with it.
            ShopServer.grantCoupon(phone, title = "新人券")
            ShopServer.grantCoupon(phone, title = "过期券", validDays = 0)
            order(1, 1, "39.9", addressId(), couponId = ShopServer.grantCoupon(phone, title = "已用券"))
        }
        openFromProfile("优惠券")
        waitFor("新人券")
        assertTrue(shows("过期券") && shows("已用券"))

        // 已使用's held answer would bring 已用券 back under 未使用.
        tabAwayFromASlowTab("app/coupon/list", "已使用", "未使用")
        await { !shows("过期券") && !shows("已用券") }
        assertTrue(shows("新人券"))
        releaseAndNeverShow("已用券")
        tab("已使用")
        await { shows("已用券") && !shows("新人券") }
        tab("已过期")
        await { shows("过期券") && !shows("已用券") }
    }

    @Test
    fun customerServiceRefusesAnEmptyDescriptionAndSendsAFullMessageWithTwoImages() {
        openFromProfile("联系客服")
        waitFor("提交留言")
        // The page shows the hotline and the service account before any message is sent.
        assertTrue(shows("400-820-6688") && shows("mystery_kefu"))
        app.onNodeWithText("提交留言").performScrollTo().performClick()
        // An empty description is refused with a toast, and nothing reaches ShopServer.
        await { snackText() == "请填写问题描述" }
        assertTrue(ShopServer.customerServiceMessages.isEmpty())

        // The editable nodes come in screen order: the contact phone first, then the description.
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("13912345678")
        fields[1].performTextInput("支付后盲盒没有出现在盒柜")
        // Two pictures come back from the system picker as the screen's launcher receives them.
        val files = (1..2).map { i ->
            File(app.activity.cacheDir, "shot$i.png").apply { writeBytes(byteArrayOf(0x50, 0x4e, 0x47, i.toByte())) }
        }
        // Each round taps the add button, takes the intent the screen started for a result, and
        // answers it with a file URI. Waiting for 图片1 and then 图片2 confirms that each picture was
        // added before the next pick.
        files.forEachIndexed { i, file ->
            app.onNodeWithContentDescription("添加图片").performScrollTo().performClick()
            app.waitForIdle()
            // Reading nextStartedActivityForResult consumes it, so each round gets the intent from
            // its own tap.
            val request = shadowOf(app.activity).nextStartedActivityForResult.intent
            shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            await { app.onAllNodes(hasContentDescription("图片${i + 1}")).fetchSemanticsNodes().isNotEmpty() }
        }
        app.onNodeWithText("提交留言").performScrollTo().performClick()

        await { ShopServer.customerServiceMessages.isNotEmpty() }
        // single() fails if the submit sent more than one message.
        val message = ShopServer.customerServiceMessages.single()
        assertEquals("13912345678", message.userPhone)
        assertEquals("支付后盲盒没有出现在盒柜", message.content)
        // Downloads each uploaded image URL and compares its bytes with the picked files in order,
        // so both pictures arrived whole and in picking order.
        assertEquals(files.map { it.readBytes().toList() }, message.imageUrls.map { URL(it).readBytes().toList() })
        // Success returns to Profile.
        await { !shows("提交留言") && shows("意见反馈") }
    }

    @Test
    fun aSuggestionReachesTheServerAndAnEmptyOneIsRefused() {
        openFromProfile("意见反馈")
        waitFor("提交")
        app.onNodeWithText("提交").performClick()
        await { snackText() == "请输入反馈内容" }
        // The empty suggestion is refused locally, with nothing sent.
        assertTrue(ShopServer.suggestions.isEmpty())

        app.onNode(hasSetTextAction()).performTextInput("希望多上新一些动漫系列")
        // The answer comes while the app is in the background; its message shows on return.
        holdNext("app/open/userSuggestion/create")
        app.onNodeWithText("提交").performClick()
        // Moves the activity to CREATED, stopped, before the held answer is released.
        app.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        held.countDown()
        val until = System.currentTimeMillis() + 2_000
        // Loops until the suggestion is recorded and at least 2 seconds have passed, idling the
        // main looper, so the answer is handled while the app stays in the background.
        while (ShopServer.suggestions.isEmpty() || System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("希望多上新一些动漫系列", ShopServer.suggestions.single().message)
        // The success toast is awaited only after returning to RESUMED.
        app.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        await { snackText() == "提交成功，感谢您的反馈" }
        await { !shows("提交") && shows("联系客服") }
    }
}
