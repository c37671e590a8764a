/*
 * Covers the cabinet from MainActivity with ShopServer behind it. Logged out the cabinet is empty;
 * once paid boxes exist it lists them, filters them by tab, opens a member box, redeems it for
 * points and shows logistics. Orders are placed and paid outside the UI through the app's
 * repositories and ShopServer, so the screens only have to load and show them.
 */
package com.dallalix.mystery

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.stub.ShopServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Cabinet, member-box detail, points redemption and member-box logistics, from the app's start against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class CabinetTest {
    /**
     * This phone is used for the SMS login, the address and every ShopServer lookup.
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
    private fun waitFor(text: String) = app.waitUntil(30_000) { shows(text) }
    private fun tap(text: String) {
        waitFor(text)
        app.onAllNodes(hasText(text)).onFirst().performClick()
    }
    /**
     * Matches the text only on nodes with the Tab role, so a list entry with the same words is not
     * clicked; performScrollTo brings the tab into view first.
     */
    private fun tab(text: String) = app.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        .apply { performScrollTo() }.performClick()
    /**
     * onNode needs exactly one scrollable, and the try repeats until the list has loaded far
     * enough to reach [text].
     */
    private fun scrollTo(text: String) = app.waitUntil(30_000) {
        runCatching { app.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }
    private fun back() = app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Logs in through the app's AuthRepository, as the SMS login does, and adds the address the orders ship to. */
    private fun login() = runBlocking {
        val auth: AuthRepository = AppComponent.built("authRepositoryImpl")
        // The test fails at once if sending the code or logging in does not succeed.
        assertTrue(auth.sendSms(phone) is NetworkResult.Success)
        assertTrue(auth.login(phone, ShopServer.lastSmsCode(phone)!!) is NetworkResult.Success)
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        addresses.createAddress(AddressCreateRequest("收件人", phone, "440000", "440300", "440305", "科技园"))
    }

    /** A single draw of [boxId] ordered through the app's OrderRepository, then paid; returns the member box id. */
    private fun paidBox(boxId: Int): Int = runBlocking {
        val boxes: BoxRepository = AppComponent.provided("boxRepositoryImplProvider")
        val orders: OrderRepository = AppComponent.built("orderRepositoryImpl")
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        // Takes the box's first price and the first address; the !! calls fail the test if either
        // is missing.
        val price = boxes.getPricesByBoxId(boxId).data!!.first()
        val addressId = (addresses.getAddressList() as NetworkResult.Success).data!!.first().id
        assertTrue(orders.generateOrder(OrderGenerateRequest(boxId, price.id!!, addressId.toString(), "002", price.price!!.toPlainString())) is NetworkResult.Success)
        // Marking the order paid returns the member boxes it created, and single() insists on
        // exactly one for a single draw.
        ShopServer.markOrderPaid(ShopServer.lastOrderSn(phone)!!).single()
    }

    private fun openCabinet() = tap(app.activity.getString(R.string.cabinet))

    @Test
    fun loggedOutTheCabinetIsEmpty() {
        openCabinet()
        waitFor(app.activity.getString(R.string.cabinet_empty))
    }

    @Test
    fun cabinetListsPaidMemberBoxesAndFiltersByTab() {
        login()
        paidBox(1)
        // Shipping box 3 moves it under 待收货, while box 1 stays under 已开盒; the tab checks below
        // rely on that split.
        ShopServer.shipMemberBox(paidBox(3))
        openCabinet()
        app.waitUntil(30_000) { shows("星空猫咪系列") && shows("机甲少年系列") }
        tab("待收货")
        app.waitUntil(30_000) { shows("机甲少年系列") && !shows("星空猫咪系列") }
        tab("已开盒")
        app.waitUntil(30_000) { shows("星空猫咪系列") && !shows("机甲少年系列") }
    }

    @Test
    fun memberBoxDetailOpens() {
        login()
        paidBox(1)
        openCabinet()
        tap("星空猫咪系列")
        scrollTo("状态: 已开盒")
        scrollTo("开出商品")
        scrollTo("开盒规则")
    }

    @Test
    fun redeemingRaisesThePointsAndTheDetailShowsRedeemed() {
        login()
        paidBox(1)
        val before = ShopServer.pointsOf(phone)!!
        openCabinet()
        tap("星空猫咪系列")
        tap("兑换积分")
        // Waits until the dialog's point value has loaded past 0 before reading it.
        app.waitUntil(30_000) { shows("可获得") && !shows("可获得 0 积分") }
        val pointsText = app.onAllNodes(hasText("可获得", substring = true)).fetchSemanticsNodes().first()
            .config[SemanticsProperties.Text].first().text
        // Reads the number out of the text the user sees, so a text of the form 可获得 N 积分 gives N.
        val points = Regex("""可获得 (\d+) 积分""").find(pointsText)!!.groupValues[1].toLong()
        app.onNodeWithText("确认兑换").performClick()
        scrollTo("状态: 已兑换")
        // The server's points must rise by exactly the amount the dialog offered.
        assertEquals(before + points, ShopServer.pointsOf(phone))
        // The redeem button disappears once the box is redeemed.
        app.waitUntil(30_000) { !shows("兑换积分") }
    }

    @Test
    fun logisticsShowTheTraceOrTheNoInformationText() {
        login()
        ShopServer.shipMemberBox(paidBox(1))
        // Box 3 ships with no traces, so its logistics page shows the empty text instead.
        ShopServer.shipMemberBox(paidBox(3), traces = emptyList())
        openCabinet()
        tap("星空猫咪系列")
        scrollTo("查看物流")
        tap("查看物流")
        waitFor("【广州市】快件已到达【广州转运中心】")
        // The first back returns from logistics to the detail, and the second returns to the
        // cabinet list.
        back()
        scrollTo("状态: 待收货")
        back()
        tap("机甲少年系列")
        scrollTo("查看物流")
        tap("查看物流")
        waitFor("暂无物流信息")
    }
}
