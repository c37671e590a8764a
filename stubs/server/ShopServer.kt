// Stand-in for the shop server that the app's Retrofit services (data/remote/api/*.kt) call.
// It serves every declared endpoint from in-memory state on 127.0.0.1 (MockWebServer with a
// custom Dispatcher). The catalogue, config and area tree are seeded from shop-data.json: from the
// class path if it is there, else from the file stubs/server/shop-data.json under the working
// directory. It also plays the SMS gateway, the fusion-auth SDK backend and the payment and
// courier side; tests drive those through the hooks marked "test hook" below.
package com.dallalix.mystery.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.random.Random

object ShopServer {
    const val DATA_RESOURCE = "shop-data.json"
    const val DATA_FILE = "stubs/server/shop-data.json"

    // ---- settings (kept across reset()) ----
    @Volatile var accessTokenTtlMillis: Long = 2 * 60 * 60 * 1000L
    @Volatile var refreshTokenTtlMillis: Long = 30L * 24 * 60 * 60 * 1000
    @Volatile var smsCodeTtlMillis: Long = 5 * 60 * 1000L
    /** A check-in reward becomes claimable on every streak day divisible by this. */
    @Volatile var checkInRewardDays: Int = 3
    /** Face value (yuan) of the no-threshold coupon that a claimed check-in reward grants. */
    @Volatile var checkInRewardAmount: Int = 5
    @Volatile var fusionSchemeCode: String = "FA_STUB_SCHEME"
    /** Source of "now" for tokens, codes, check-in days, coupon expiry and timestamps. */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() }
    /** Draws member boxes (rarity by weight, then stock) and their seed/fair codes. */
    @Volatile var random: Random = Random(20240601)

    data class Trace(val action: String, val station: String, val location: String = "", val time: String? = null)
    data class CustomerServiceMessage(val memberId: Long, val userPhone: String, val content: String, val imageUrls: List<String>, val createdTime: String)
    data class Suggestion(val memberId: Long, val message: String, val createdTime: String)

    private val lock = Any()
    private var server: MockWebServer? = null
    @Volatile var baseUrl: String? = null
        private set
    private var state: State? = null
    private val st: State get() = state ?: State(loadCatalog()).also { state = it }
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val keyRandom = java.security.SecureRandom()
    private val zone = ZoneId.of("Asia/Shanghai")
    private val timeFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private const val CATALOG_TIME = "2025-01-01 10:00:00"
    private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
    private val PAGES = mapOf("privacy" to "隐私政策", "service-agreement" to "用户服务协议", "payment-agreement" to "支付协议", "business-license" to "营业执照")

    // ---------------------------------------------------------------- lifecycle

    /** Starts on 127.0.0.1 with fresh state; returns the base URL ("http://127.0.0.1:PORT/mystery/"). Idempotent while running. */
    fun start(): String = synchronized(lock) {
        baseUrl?.let { return it }
        state = State(loadCatalog())
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                beforeServe(request) ?: synchronized(lock) { handle(request) }
        }
        s.start(InetAddress.getByName("127.0.0.1"), 0)
        server = s
        "http://127.0.0.1:${s.port}/mystery/".also { baseUrl = it }
    }

    /** Shuts down outside [lock]: a request still being dispatched waits for [lock], and MockWebServer waits for it. */
    fun shutdown() {
        synchronized(lock) { server.also { server = null; baseUrl = null } }?.shutdown()
    }

    /** Drops all members, orders, tokens, ... and reloads the catalogue. */
    fun reset() = synchronized(lock) { state = State(loadCatalog()); servedPaths.clear(); beforeServe = { null } }

    // ---------------------------------------------------------------- test hooks

    /**
     * Runs on a request's own thread before it is served, outside [lock]: a test blocks in it to answer one request
     * late, or returns the answer to give instead (e.g. a 500).
     */
    @Volatile var beforeServe: (RecordedRequest) -> MockResponse? = { null }

    /** Paths served since the last reset(), without "mystery/", e.g. "app/open/box/page". */
    val servedPaths: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The last SMS code sent to [phone] that is still unused (the stand-in SMS gateway). */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { st.smsCodes[phone]?.first }

    /** A single-use verify token bound to [phone] for auth/fusion, as fusion-sdk/verify issues it. */
    fun issueFusionVerifyToken(phone: String): String = synchronized(lock) {
        ("fv_" + hex(16)).also { st.fusionTokens[it] = phone }
    }

    fun memberId(phone: String): Long? = synchronized(lock) { st.members.values.firstOrNull { it.phone == phone }?.id }
    fun pointsOf(phone: String): Long? = synchronized(lock) { member(phone)?.points }
    fun setPoints(phone: String, points: Long) = synchronized(lock) { requireMember(phone).points = points }

    /** Gives [phone]'s member a coupon; type 2 means no threshold. Returns the coupon id. */
    fun grantCoupon(phone: String, title: String = "测试优惠券", type: Int = 1, usableMoney: Double = 0.0, money: Double = 10.0, validDays: Int = 30): Int =
        synchronized(lock) { addCoupon(requireMember(phone).id, title, type, usableMoney, money, validDays) }

    /** orderSn of the newest cash order of [phone]'s member. */
    fun lastOrderSn(phone: String): String? = synchronized(lock) {
        val m = member(phone) ?: return null
        st.orders.lastOrNull { it.memberId == m.id }?.sn
    }

    /** The payment side confirms payment: the order becomes paid and its boxes are drawn. Returns the new member-box ids. */
    fun markOrderPaid(orderSn: String): List<Int> = synchronized(lock) {
        val o = st.orders.firstOrNull { it.sn == orderSn } ?: throw IllegalArgumentException("no order $orderSn")
        check(o.status == 0) { "order $orderSn is not unpaid (status ${o.status})" }
        pay(o)
    }

    /** Cancels an unpaid order (status 5) and gives its coupon back. */
    fun cancelOrder(orderSn: String) = synchronized(lock) {
        val o = st.orders.firstOrNull { it.sn == orderSn } ?: throw IllegalArgumentException("no order $orderSn")
        check(o.status == 0) { "order $orderSn is not unpaid" }
        o.status = 5
        o.couponId?.let { id -> st.coupons.firstOrNull { it.id == id }?.used = false }
    }

    /** The courier picks up a points order: status 8 (shipped) with a trace. */
    fun shipPointOrder(orderSn: String, shipperCode: String = "SF", logisticCode: String? = null, traces: List<Trace>? = null) = synchronized(lock) {
        val o = st.pointOrders.firstOrNull { it.sn == orderSn } ?: throw IllegalArgumentException("no points order $orderSn")
        o.shipment = Shipment(shipperCode, logisticCode ?: newLogisticCode(shipperCode), traces ?: defaultTraces())
        o.status = 8
    }

    /** A shipped points order is signed for: status 9. */
    fun completePointOrder(orderSn: String) = synchronized(lock) {
        val o = st.pointOrders.firstOrNull { it.sn == orderSn } ?: throw IllegalArgumentException("no points order $orderSn")
        o.status = 9
    }

    /** Ships a member box: status 4 (待收货), shipmentStatus true, with a trace. */
    fun shipMemberBox(memberBoxId: Int, shipperCode: String = "SF", logisticCode: String? = null, traces: List<Trace>? = null) = synchronized(lock) {
        val b = st.memberBoxes.firstOrNull { it.id == memberBoxId } ?: throw IllegalArgumentException("no member box $memberBoxId")
        b.shipment = Shipment(shipperCode, logisticCode ?: newLogisticCode(shipperCode), traces ?: defaultTraces())
        b.status = 4
        b.updated = now()
    }

    val customerServiceMessages: List<CustomerServiceMessage> get() = synchronized(lock) { st.csMessages.toList() }
    val suggestions: List<Suggestion> get() = synchronized(lock) { st.suggestions.toList() }

    // ---------------------------------------------------------------- model

    private class Img(val id: Int, val category: Int, val imageUrl: String)
    private class Product(val id: Int, val name: String, val description: String, val coverImage: String, val price: BigDecimal,
                          val marketPrice: BigDecimal, val pointsPrice: Int, val images: List<Img>?)
    private class PriceOpt(val id: Int, val title: String, val price: BigDecimal, val originalPrice: BigDecimal, val quantity: Int)
    private class Rarity(val id: Int, val level: String, val name: String, val weight: Int, val maxQuantity: Int)
    private class Lucky(val id: Int, val startNo: String, val endNo: String)
    private class Content(val id: Int, val productId: Int, val rarityLevel: String, val quantity: Int, val luckyNos: List<Lucky>) {
        var sold: Int = 0
    }
    private class Box(val id: Int, val category: String, val title: String, val coverImage: String, val showHome: Boolean, val hot: Boolean,
                      val trial: Boolean, val prices: List<PriceOpt>, val rarities: List<Rarity>, val contents: List<Content>)
    private class Catalog(val config: JsonObject, val areas: JsonElement, val products: List<Product>, val boxes: List<Box>)

    private class Member(val id: Long, val phone: String, var nickname: String, var avatar: String?, var signature: String?,
                         var points: Long, val created: Long, var lastLogin: Long? = null,
                         var lastCheckIn: LocalDate? = null, var streak: Int = 0, var rewardReady: Boolean = false, var trialUsed: Boolean = false)
    private class Session(val memberId: Long, val access: String, val refresh: String, val accessExp: Long, val refreshExp: Long)
    private class Addr(val id: Int, val memberId: Long, var receiverName: String, var receiverPhone: String, var province: String, var city: String,
                       var district: String, var street: String, var postalCode: String?, var isDefault: Boolean, val created: Long, var updated: Long)
    private class Coupon(val id: Int, val memberId: Long, val title: String, val type: Int, val usableMoney: Double, val money: Double,
                         val expires: Long, val created: Long, var used: Boolean = false)
    private class Order(val id: Int, val sn: String, val memberId: Long, val box: Box, val price: PriceOpt, val addressId: Int, val payWay: String,
                        val amount: BigDecimal, val couponId: Int?, val trial: Boolean, var status: Int, val created: Long, var paidAt: Long? = null)
    private class Shipment(val shipperCode: String, val logisticCode: String, val traces: List<Trace>)
    private class MBox(val id: Int, val memberId: Long, val orderId: Int, val box: Box, val content: Content, val seedCode: String, val fairCode: String,
                       val fairPeriod: String, val openCode: String, var status: Int, val created: Long, var updated: Long, var shipment: Shipment? = null)
    private class PointOrder(val id: Int, val sn: String, val memberId: Long, val product: Product, val addressId: Int, val quantity: Int,
                             val amount: Long, var status: Int, val created: Long, var shipment: Shipment? = null)
    private class Redemption(val id: Int, val memberId: Long, val box: MBox, val productPrice: BigDecimal, val points: Long, val created: Long)
    private class StoredFile(val bytes: ByteArray, val contentType: String)

    private class State(val cat: Catalog) {
        var seq = 0
        fun next() = ++seq
        val smsCodes = HashMap<String, Pair<String, Long>>()
        val fusionTokens = HashMap<String, String>()
        val fusionAuthTokens = HashSet<String>()
        val members = LinkedHashMap<Long, Member>()
        val sessions = ArrayList<Session>()
        val addresses = ArrayList<Addr>()
        val coupons = ArrayList<Coupon>()
        val orders = ArrayList<Order>()
        val memberBoxes = ArrayList<MBox>()
        val pointOrders = ArrayList<PointOrder>()
        val redemptions = ArrayList<Redemption>()
        val csMessages = ArrayList<CustomerServiceMessage>()
        val suggestions = ArrayList<Suggestion>()
        val files = HashMap<String, StoredFile>()
    }

    private fun loadCatalog(): Catalog {
        val text = ShopServer::class.java.classLoader?.getResource(DATA_RESOURCE)?.readText()
            ?: File(DATA_FILE).takeIf { it.isFile }?.readText()
            ?: error("ShopServer: $DATA_RESOURCE not on the class path and $DATA_FILE not found under ${File("").absolutePath}")
        return Gson().fromJson(text, Catalog::class.java)
    }

    // ---------------------------------------------------------------- dispatch

    private class Fail(val msg: String, val code: Int) : RuntimeException(msg)
    private fun fail(msg: String, code: Int = 400): Nothing = throw Fail(msg, code)

    private class Call(val r: RecordedRequest, val url: HttpUrl, val id: Int?) {
        val json: JsonObject by lazy {
            val text = r.body.clone().readUtf8()
            if (text.isBlank()) JsonObject()
            else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { fail("请求参数格式错误") }
        }
        fun q(name: String) = url.queryParameter(name)
        fun qInt(name: String) = q(name)?.toIntOrNull() ?: fail("缺少参数 $name")
    }

    private val OPEN = setOf(
        "POST auth/sms", "POST sms/send", "POST auth/refresh", "POST fusion-auth/token", "POST auth/fusion", "POST fusion-sdk/verify",
        "GET app/open/config/initAreaTree", "GET app/open/config/init", "POST app/open/box/page", "GET app/open/box/hot/list",
        "GET app/open/box/info/{id}", "GET app/open/box-price/list/{id}", "GET app/open/box/product/info", "GET app/open/product/info/{id}",
    )
    private object NoRoute

    private fun handle(r: RecordedRequest): MockResponse = try {
        val url = r.requestUrl ?: fail("bad request")
        val path = url.encodedPath.removePrefix("/").removePrefix("mystery/")
        servedPaths += path
        val method = r.method ?: "GET"
        staticFile(method, path) ?: run {
            val segs = path.split('/')
            val id = segs.last().toIntOrNull()
            val route = if (id != null) segs.dropLast(1).joinToString("/") + "/{id}" else path
            val key = "$method $route"
            val c = Call(r, url, id)
            val result = if (key in OPEN) openRoute(key, c) else {
                val m = authenticate(r) ?: return MockResponse().setResponseCode(401).json("""{"code":401,"msg":"未登录或登录已过期","data":null}""")
                memberRoute(key, c, m)
            }
            if (result === NoRoute) MockResponse().setResponseCode(404).json("""{"code":404,"msg":"接口不存在: $key","data":null}""")
            else envelope(200, "ok", result)
        }
    } catch (f: Fail) {
        envelope(f.code, f.msg, null)
    } catch (e: Exception) {
        e.printStackTrace()
        MockResponse().setResponseCode(500).json("""{"code":500,"msg":"服务器内部错误","data":null}""")
    }

    private fun MockResponse.json(body: String) = setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
    private fun envelope(code: Int, msg: String, data: Any?) =
        MockResponse().json(gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data)))

    private fun staticFile(method: String, path: String): MockResponse? {
        if (method != "GET") return null
        return when {
            path.startsWith("images/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
            path.startsWith("files/") -> st.files[path.removePrefix("files/")]
                ?.let { MockResponse().setHeader("Content-Type", it.contentType).setBody(Buffer().write(it.bytes)) }
                ?: MockResponse().setResponseCode(404)
            path.startsWith("pages/") -> {
                val title = PAGES[path.removePrefix("pages/").removeSuffix(".html")] ?: return MockResponse().setResponseCode(404)
                val extra = if (path.contains("license")) "<p><img src=\"${img("images/business-license.png")}\" alt=\"营业执照\"/></p>" else ""
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                        "<body><h1>$title</h1><p>本页面由测试服务器提供，内容仅供测试使用。</p>$extra</body></html>")
            }
            else -> null
        }
    }

    private fun authenticate(r: RecordedRequest): Member? {
        val token = r.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim() ?: return null
        val s = st.sessions.firstOrNull { it.access == token } ?: return null
        if (now() >= s.accessExp) return null
        return st.members[s.memberId]
    }

    // ---------------------------------------------------------------- open endpoints

    private fun openRoute(key: String, c: Call): Any? = when (key) {
        "POST sms/send" -> {
            val phone = phoneOf(c.json)
            val code = "%06d".format(keyRandom.nextInt(1_000_000))
            st.smsCodes[phone] = code to now() + smsCodeTtlMillis
            // The code is kept only in memory and printed to standard output, so nothing reaches
            // the phone; a real SMS gateway delivers the code to the handset as a text message.
            println("[ShopServer SMS] $phone 验证码 $code")
            true
        }
        "POST auth/sms" -> {
            val phone = phoneOf(c.json)
            val sent = st.smsCodes[phone]
            if (sent == null || sent.first != c.json.s("code")?.trim() || now() > sent.second) fail("验证码错误或已过期")
            st.smsCodes.remove(phone)
            login(phone)
        }
        "POST auth/refresh" -> {
            val token = c.json.s("refreshToken")
            val s = st.sessions.firstOrNull { it.refresh == token }
            if (s == null || now() >= s.refreshExp || st.members[s.memberId] == null) {
                s?.let { st.sessions.remove(it) }
                fail("登录已过期，请重新登录", 401)
            }
            st.sessions.remove(s)
            issueTokens(st.members.getValue(s.memberId))
        }
        "POST fusion-auth/token" -> {
            if (c.json.s("platform").isNullOrBlank()) fail("缺少平台参数")
            val authToken = ("fat_" + hex(24)).also { st.fusionAuthTokens += it }
            linkedMapOf("authToken" to authToken, "schemeCode" to fusionSchemeCode)
        }
        // The carrier's side of the fusion SDK stand-in: under an auth token from fusion-auth/token it
        // verifies the SIM's number (one-tap, no code) or the SMS code sent to the number.
        "POST fusion-sdk/verify" -> {
            if (c.json.s("authToken") !in st.fusionAuthTokens) fail("鉴权 Token 无效")
            val phone = phoneOf(c.json)
            // With no code this is the one-tap case: any well-formed number passes on the
            // auth-token check alone, whereas the carrier confirms the number from the SIM's own
            // mobile-network connection.
            c.json.s("code")?.let { code ->
                val sent = st.smsCodes[phone]
                if (sent == null || sent.first != code.trim() || now() > sent.second) fail("验证码错误或已过期")
                st.smsCodes.remove(phone)
            }
            linkedMapOf("verifyToken" to issueFusionVerifyToken(phone))
        }
        "POST auth/fusion" -> {
            val phone = st.fusionTokens.remove(c.json.s("verifyToken") ?: "") ?: fail("一键登录校验失败，请使用验证码登录")
            login(phone)
        }
        "GET app/open/config/initAreaTree" -> st.cat.areas
        "GET app/open/config/init" -> {
            val cfg = LinkedHashMap<String, Any?>()
            st.cat.config.entrySet().forEach { (k, v) -> if (k != "fairCodeIntro") cfg[k] = v }
            cfg["privacyPolicyUrl"] = img("pages/privacy.html")
            cfg["serviceAgreementUrl"] = img("pages/service-agreement.html")
            cfg["paymentAgreementUrl"] = img("pages/payment-agreement.html")
            cfg["businessLicenseUrl"] = img("pages/business-license.html")
            cfg["trialPlayBoxCode"] = st.cat.boxes.firstOrNull { it.trial }?.id?.toString()
            cfg
        }
        "POST app/open/box/page" -> {
            val j = c.json
            val category = j.s("category")?.takeIf { it.isNotBlank() }
            val showHome = j.b("showHome")
            val boxes = st.cat.boxes.filter { !it.trial && (category == null || it.category == category) && (showHome == null || it.showHome == showHome) }
            page(boxes, j) { boxSummary(it) }
        }
        "GET app/open/box/hot/list" -> st.cat.boxes.filter { it.hot && !it.trial }.map { boxSummary(it) }
        "GET app/open/box/info/{id}" -> boxInfo(box(c.id!!))
        "GET app/open/box-price/list/{id}" -> box(c.id!!).let { b -> b.prices.map { priceMap(b, it) } }
        "GET app/open/box/product/info" -> {
            val b = box(c.qInt("boxId"))
            val pid = c.qInt("productId")
            val ct = b.contents.firstOrNull { it.productId == pid } ?: fail("该盲盒中没有此商品", 404)
            linkedMapOf("id" to ct.id, "boxId" to b.id, "productId" to pid, "rarityLevel" to ct.rarityLevel,
                "rarityName" to rarityName(b, ct), "product" to productMap(product(pid)))
        }
        "GET app/open/product/info/{id}" -> productMap(product(c.id!!))
        else -> NoRoute
    }

    // ---------------------------------------------------------------- member endpoints

    private fun memberRoute(key: String, c: Call, m: Member): Any? = when (key) {
        "POST app/open/userSuggestion/create" -> {
            val msg = c.json.s("message")?.trim()
            if (msg.isNullOrEmpty()) fail("请填写反馈内容")
            if (msg.length > 500) fail("反馈内容不能超过500字")
            st.suggestions += Suggestion(m.id, msg, ts(now())!!)
            true
        }
        "GET app/member/info" -> memberMap(m)
        "POST app/member/modify" -> {
            val j = c.json
            j.s("nickname")?.let { n ->
                if (n.isBlank()) fail("昵称不能为空")
                if (n.trim().length > 20) fail("昵称不能超过20个字符")
                m.nickname = n.trim()
            }
            j.s("avatar")?.let { m.avatar = it }
            j.s("personalSignature")?.let {
                if (it.length > 60) fail("个性签名不能超过60个字符")
                m.signature = it
            }
            true
        }
        "POST app/member/cancel" -> {
            st.members.remove(m.id)
            st.sessions.removeAll { it.memberId == m.id }
            st.addresses.removeAll { it.memberId == m.id }
            true
        }

        // ---- addresses
        "GET app/memberAddress/list" -> st.addresses.filter { it.memberId == m.id }.sortedByDescending { it.isDefault }.map { addrMap(it) }
        "GET app/memberAddress/info/{id}" -> addrMap(addr(m, c.id!!))
        "POST app/memberAddress/create" -> {
            val j = c.json
            val name = j.s("receiverName")?.trim(); val phone = j.s("receiverPhone")?.trim()
            val province = j.s("province"); val street = j.s("street")?.trim()
            if (name.isNullOrEmpty() || phone.isNullOrEmpty() || province.isNullOrBlank() || street.isNullOrEmpty()) fail("请填写完整的收货信息")
            val mine = st.addresses.filter { it.memberId == m.id }
            if (mine.size >= 20) fail("收货地址最多保存20个")
            val a = Addr(st.next(), m.id, name, phone, province, j.s("city") ?: "", j.s("district") ?: "", street,
                j.s("postalCode"), false, now(), now())
            st.addresses += a
            if (j.b("isDefault") == true || mine.none { it.isDefault }) makeDefault(a)
            null
        }
        "POST app/memberAddress/modify" -> {
            val j = c.json
            val a = addr(m, j.i("id") ?: fail("缺少地址ID"))
            fun str(k: String, required: Boolean, set: (String) -> Unit) = j.s(k)?.let {
                if (required && it.isBlank()) fail("请填写完整的收货信息"); set(it.trim())
            }
            str("receiverName", true) { a.receiverName = it }
            str("receiverPhone", true) { a.receiverPhone = it }
            str("province", true) { a.province = it }
            str("city", false) { a.city = it }
            str("district", false) { a.district = it }
            str("street", true) { a.street = it }
            j.s("postalCode")?.let { a.postalCode = it }
            when (j.b("isDefault")) { true -> makeDefault(a); false -> a.isDefault = false; null -> {} }
            a.updated = now()
            true
        }
        "POST app/memberAddress/delete" -> {
            val a = addr(m, c.qInt("id"))
            st.addresses.remove(a)
            if (a.isDefault) st.addresses.firstOrNull { it.memberId == m.id }?.let { makeDefault(it) }
            true
        }
        "POST app/memberAddress/setDefault" -> { makeDefault(addr(m, c.qInt("id"))); true }

        // ---- check-in and coupons
        "GET app/checkIn/status" -> {
            val today = today()
            linkedMapOf("checkedInToday" to (m.lastCheckIn == today), "continuousDays" to streakOf(m, today),
                "canClaimReward" to m.rewardReady, "rewardAmount" to checkInRewardAmount)
        }
        "POST app/checkIn/do" -> {
            val today = today()
            if (m.lastCheckIn == today) fail("今天已经签到过了，明天再来吧")
            m.streak = if (m.lastCheckIn == today.minusDays(1)) m.streak + 1 else 1
            m.lastCheckIn = today
            if (checkInRewardDays > 0 && m.streak % checkInRewardDays == 0) m.rewardReady = true
            linkedMapOf("continuousDays" to m.streak, "canClaimReward" to m.rewardReady, "rewardAmount" to checkInRewardAmount)
        }
        "POST app/checkIn/claim" -> {
            if (!m.rewardReady) fail("暂无可领取的奖励，连续签到${checkInRewardDays}天即可领取")
            m.rewardReady = false
            addCoupon(m.id, "签到奖励券", 2, 0.0, checkInRewardAmount.toDouble(), 7)
            "领取成功，获得${checkInRewardAmount}元无门槛优惠券"
        }
        "POST app/coupon/list" -> {
            val status = c.json.i("status")
            st.coupons.filter { it.memberId == m.id }.filter { status == null || couponStatus(it) == status }.map { couponMap(it) }
        }

        // ---- customer service and files
        "POST app/customerService/create" -> {
            val j = c.json
            val content = j.s("content")?.trim()
            if (content.isNullOrEmpty()) fail("请填写问题描述")
            val phone = j.s("userPhone")?.trim().orEmpty()
            if (!Regex("^1\\d{10}$").matches(phone)) fail("请填写正确的联系电话")
            st.csMessages += CustomerServiceMessage(m.id, phone, content,
                listOf("image1Url", "image2Url", "image3Url").mapNotNull { j.s(it)?.takeIf(String::isNotBlank) }, ts(now())!!)
            true
        }
        "POST oss/upload" -> upload(c)
        "GET app/logistics/memberBox" -> {
            val b = st.memberBoxes.firstOrNull { it.id == c.qInt("boxId") && it.memberId == m.id } ?: fail("盲盒不存在", 404)
            linkedMapOf("logisticsInfo" to b.shipment?.let { trackJson(it, b.status == 6) })
        }
        "GET app/logistics/pointsOrder" -> {
            val sn = c.q("orderId") ?: fail("缺少参数 orderId")
            val o = st.pointOrders.firstOrNull { (it.sn == sn || it.id.toString() == sn) && it.memberId == m.id } ?: fail("订单不存在", 404)
            linkedMapOf("logisticsInfo" to o.shipment?.let { trackJson(it, o.status == 9) })
        }

        // ---- cash orders
        "POST app/order/generate" -> {
            val o = newOrder(m, c.json, trial = false)
            linkedMapOf("orderStr" to if (o.payWay == "001") wechatPayload(o) else alipayString(o))
        }
        "POST app/order/generateTrial" -> {
            val o = newOrder(m, c.json, trial = true)
            m.trialUsed = true
            pay(o)
            linkedMapOf("orderId" to o.id.toString(), "orderSn" to o.sn)
        }
        "POST app/order/page" -> {
            val status = c.json.s("status")?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: fail("订单状态不正确") }
            page(st.orders.filter { it.memberId == m.id && (status == null || it.status == status) }.asReversed(), c.json) { orderMap(it) }
        }

        // ---- points orders
        "POST app/pointOrder/generate" -> {
            val j = c.json
            val p = st.cat.products.firstOrNull { it.id == j.i("productId") && it.pointsPrice > 0 } ?: fail("商品不存在或不可兑换", 404)
            val qty = j.i("quantity") ?: 1
            if (qty !in 1..99) fail("兑换数量不正确")
            val a = addr(m, j.i("addressId") ?: fail("请选择收货地址"))
            val total = p.pointsPrice.toLong() * qty
            val amount = j.el("amount")?.let { runCatching { it.asBigDecimal }.getOrNull() } ?: fail("积分金额不正确")
            if (amount.compareTo(BigDecimal.valueOf(total)) != 0) fail("积分金额不符，请刷新后重试")
            if (m.points < total) fail("积分不足，当前积分 ${m.points}，需要 $total")
            m.points -= total
            val o = PointOrder(st.next(), "PO" + snStamp(), m.id, p, a.id, qty, total, 1, now())
            st.pointOrders += o
            mapOf("orderId" to o.id.toString(), "orderSn" to o.sn, "points" to total.toString())
        }
        "POST app/pointOrder/page" -> {
            val status = c.json.s("status")?.takeIf { it.isNotBlank() }?.let { it.toIntOrNull() ?: fail("订单状态不正确") }
            page(st.pointOrders.filter { it.memberId == m.id && (status == null || it.status == status) }.asReversed(), c.json) { pointOrderMap(it) }
        }

        // ---- points redemption
        "POST app/pointsRedemption/page" ->
            page(st.redemptions.filter { it.memberId == m.id }.asReversed(), c.json) { r ->
                linkedMapOf("id" to r.id, "memberBoxId" to r.box.id, "boxId" to r.box.box.id, "productId" to r.box.content.productId,
                    "productName" to product(r.box.content.productId).name, "productCoverImage" to img(product(r.box.content.productId).coverImage),
                    "productPrice" to r.productPrice.toDouble(), "points" to r.points, "createdTime" to ts(r.created))
            }
        "POST app/pointsRedemption/redeem" -> {
            val j = c.json
            val b = st.memberBoxes.firstOrNull { it.id == j.i("memberBoxId") && it.memberId == m.id } ?: fail("盲盒不存在", 404)
            if (b.status == 7) fail("该盲盒已兑换过积分")
            if (b.status == 4 || b.status == 6 || b.shipment != null) fail("该盲盒已发货，无法兑换积分")
            val price = product(b.content.productId).price
            val ratio = st.cat.config.get("pointRedemptionRatio")?.asString?.toDoubleOrNull() ?: 0.0
            val points = kotlin.math.floor(price.toDouble() * ratio).toLong()
            if (points <= 0) fail("该商品暂不支持兑换积分")
            if (j.el("points")?.let { runCatching { it.asLong }.getOrNull() } != points) fail("兑换积分与当前兑换比例不符，请刷新后重试")
            m.points += points
            b.status = 7
            b.updated = now()
            st.redemptions += Redemption(st.next(), m.id, b, price, points, now())
            null
        }

        // ---- cabinet
        "POST app/member_box/page" -> {
            val status = c.json.i("status")
            page(st.memberBoxes.filter { it.memberId == m.id && (status == null || it.status == status) }.asReversed(), c.json) { memberBoxMap(it) }
        }
        "GET app/member_box/info/{id}" -> {
            val b = st.memberBoxes.firstOrNull { it.id == c.id && it.memberId == m.id } ?: fail("盲盒不存在", 404)
            memberBoxDetail(b, m)
        }
        else -> NoRoute
    }

    // ---------------------------------------------------------------- auth helpers

    private fun phoneOf(j: JsonObject): String {
        val phone = j.s("phone")?.trim().orEmpty()
        if (!Regex("^1\\d{10}$").matches(phone)) fail("手机号格式不正确")
        return phone
    }

    private fun login(phone: String): Map<String, Any?> {
        val m = st.members.values.firstOrNull { it.phone == phone } ?: run {
            val id = st.next().toLong()
            Member(id, phone, "盲盒玩家" + phone.takeLast(4), img("images/avatar-default.png"), null, 0, now()).also { st.members[id] = it }
        }
        return issueTokens(m)
    }

    private fun issueTokens(m: Member): Map<String, Any?> {
        val now = now()
        val s = Session(m.id, "at_" + hex(24), "rt_" + hex(24), now + accessTokenTtlMillis, now + refreshTokenTtlMillis)
        st.sessions += s
        m.lastLogin = now
        fun tok(v: String, exp: Long, access: Boolean) = linkedMapOf("tokenValue" to v, "issuedAt" to Instant.ofEpochMilli(now).toString(),
            "expiresAt" to Instant.ofEpochMilli(exp).toString(), "tokenType" to (if (access) mapOf("value" to "Bearer") else null),
            "scopes" to (if (access) listOf("app") else null))
        return linkedMapOf("accessToken" to tok(s.access, s.accessExp, true), "refreshToken" to tok(s.refresh, s.refreshExp, false))
    }

    private fun member(phone: String) = st.members.values.firstOrNull { it.phone == phone }
    private fun requireMember(phone: String) = member(phone) ?: throw IllegalArgumentException("no member with phone $phone")

    // ---------------------------------------------------------------- orders and draws

    private fun newOrder(m: Member, j: JsonObject, trial: Boolean): Order {
        val b = box(j.i("boxId") ?: fail("缺少盲盒ID"))
        if (trial && !b.trial) fail("该盲盒不支持试玩")
        if (!trial && b.trial) fail("试玩盲盒请通过试玩下单")
        if (trial && m.trialUsed) fail("您已参与过试玩")
        val p = b.prices.firstOrNull { it.id == j.i("purchasePriceId") } ?: fail("购买方式不存在")
        val a = addr(m, j.s("addressId")?.toIntOrNull() ?: fail("请选择收货地址"))
        val payWay = j.s("payWayCode")
        if (payWay != "001" && payWay != "002") fail("不支持的支付方式")
        val amount = j.s("amount")?.toBigDecimalOrNull() ?: fail("订单金额不正确")
        if (amount.compareTo(p.price) != 0) fail("订单金额不符，请刷新后重试")
        if (b.contents.sumOf { it.quantity - it.sold } < p.quantity) fail("库存不足")
        var payable = p.price
        val couponId = j.i("couponId")
        if (couponId != null) {
            if (trial) fail("试玩订单不能使用优惠券")
            val cp = st.coupons.firstOrNull { it.id == couponId && it.memberId == m.id } ?: fail("优惠券不存在")
            if (couponStatus(cp) != 0) fail("优惠券不可用")
            if (cp.type != 2 && cp.usableMoney > p.price.toDouble()) fail("未达到优惠券使用门槛")
            cp.used = true
            payable = (p.price - BigDecimal.valueOf(cp.money)).max(BigDecimal.ZERO)
        }
        val o = Order(st.next(), "MB" + snStamp(), m.id, b, p, a.id, payWay, payable.setScale(2, RoundingMode.HALF_UP), couponId, trial, 0, now())
        st.orders += o
        return o
    }

    private fun pay(o: Order): List<Int> {
        o.status = 1
        o.paidAt = now()
        return (1..o.price.quantity).mapNotNull { draw(o) }
    }

    /** Picks a rarity by weight among rarities with stock left, then a content of it by remaining stock. */
    private fun draw(o: Order): Int? {
        val b = o.box
        val left = { c: Content -> c.quantity - c.sold }
        val rarities = b.rarities.filter { r -> b.contents.any { it.rarityLevel == r.level && left(it) > 0 } && r.weight > 0 }
        if (rarities.isEmpty()) return null
        var x = random.nextInt(rarities.sumOf { it.weight })
        val r = rarities.first { x -= it.weight; x < 0 }
        val cs = b.contents.filter { it.rarityLevel == r.level && left(it) > 0 }
        var y = random.nextInt(cs.sumOf(left))
        val c = cs.first { y -= left(it); y < 0 }
        c.sold++
        val now = now()
        val mb = MBox(st.next(), o.memberId, o.id, b, c, hex(16, random), "%06d".format(random.nextInt(1_000_000)),
            DateTimeFormatter.ofPattern("yyyyMMdd").format(Instant.ofEpochMilli(now).atZone(zone)) + "期", luckyNo(c, c.sold), 2, now, now)
        st.memberBoxes += mb
        return mb.id
    }

    /** The n-th (1-based) lucky number of a content, counted through its ranges. */
    private fun luckyNo(c: Content, n: Int): String {
        var k = n
        for (l in c.luckyNos) {
            val start = l.startNo.toInt(); val size = l.endNo.toInt() - start + 1
            if (k <= size) return (start + k - 1).toString().padStart(l.startNo.length, '0')
            k -= size
        }
        return n.toString()
    }

    private fun alipayString(o: Order): String {
        val biz = gson.toJson(linkedMapOf("out_trade_no" to o.sn, "total_amount" to o.amount.toPlainString(),
            "subject" to "${o.box.title}·${o.price.title}", "product_code" to "QUICK_MSECURITY_PAY", "timeout_express" to "30m"))
        val params = sortedMapOf("app_id" to "2021000000000000", "biz_content" to biz, "charset" to "utf-8", "format" to "json",
            "method" to "alipay.trade.app.pay", "sign_type" to "RSA2", "timestamp" to ts(now())!!, "version" to "1.0")
        // sign_type says RSA2, but the sign here is only a Base64 SHA-256 hash of the sorted,
        // unencoded key=value pairs with no key at all, and app_id is fixed. In Alipay, RSA2 means
        // an SHA256withRSA signature made with the merchant's private key.
        val sign = Base64.getEncoder().encodeToString(digest("SHA-256", params.entries.joinToString("&") { "${it.key}=${it.value}" }))
        return (params + ("sign" to sign)).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
    }

    private fun wechatPayload(o: Order): String {
        // The prepayid is built locally from the time and random hex, whereas in WeChat Pay it
        // comes back from the pay platform's order call; appid and partnerid are fixed values.
        val p = sortedMapOf("appid" to "wx0000000000stub", "partnerid" to "1900000109", "prepayid" to "wx" + snStamp() + hex(4),
            "package" to "Sign=WXPay", "noncestr" to hex(16), "timestamp" to (now() / 1000).toString())
        // The signing steps are those of WeChat Pay's MD5 scheme: the sorted pairs, then "&key=",
        // then uppercase hex. The key, though, is "stub" plus the order number rather than the
        // merchant's API key.
        val sign = digest("MD5", p.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=stub${o.sn}")
            .joinToString("") { "%02X".format(it) }
        return gson.toJson(p + ("sign" to sign))
    }

    // ---------------------------------------------------------------- JSON views

    private fun boxSummary(b: Box) = linkedMapOf("id" to b.id, "category" to b.category, "title" to b.title,
        "coverImage" to img(b.coverImage), "singlePrice" to singlePrice(b))

    private fun singlePrice(b: Box) = (b.prices.firstOrNull { it.quantity == 1 } ?: b.prices.first()).price

    private fun boxInfo(b: Box): Map<String, Any?> {
        val sum = b.rarities.sumOf { it.weight }.coerceAtLeast(1)
        return linkedMapOf("id" to b.id, "category" to b.category, "title" to b.title, "coverImage" to img(b.coverImage),
            "singlePrice" to singlePrice(b), "isActive" to true, "createdTime" to catalogTime(), "updatedTime" to catalogTime(),
            "boxRarityList" to b.rarities.map { r ->
                linkedMapOf("id" to r.id, "boxId" to b.id, "rarityLevel" to r.level, "rarityName" to r.name, "weight" to BigDecimal(r.weight),
                    "probability" to BigDecimal(r.weight).divide(BigDecimal(sum), 4, RoundingMode.HALF_UP), "maxQuantity" to r.maxQuantity,
                    "isActive" to true, "createdTime" to CATALOG_TIME, "updatedTime" to CATALOG_TIME)
            },
            "boxContentsList" to b.contents.map { c ->
                linkedMapOf("id" to c.id, "boxId" to b.id, "productId" to c.productId, "rarityLevel" to c.rarityLevel,
                    "rarityName" to rarityName(b, c), "quantity" to c.quantity, "soldQuantity" to c.sold,
                    "product" to productMap(product(c.productId)), "createdTime" to CATALOG_TIME, "updatedTime" to CATALOG_TIME,
                    "luckyNos" to luckyMaps(b, c))
            })
    }

    private fun catalogTime() = linkedMapOf("year" to 2025, "month" to 1, "day" to 1, "hour" to 10, "minute" to 0, "second" to 0)
    private fun luckyMaps(b: Box, c: Content) = c.luckyNos.map {
        linkedMapOf("id" to it.id, "boxId" to b.id, "contentsId" to c.id, "startNo" to it.startNo, "endNo" to it.endNo)
    }
    private fun rarityName(b: Box, c: Content) = b.rarities.firstOrNull { it.level == c.rarityLevel }?.name

    private fun priceMap(b: Box, p: PriceOpt) = linkedMapOf("id" to p.id, "boxId" to b.id, "title" to p.title, "price" to p.price,
        "originalPrice" to p.originalPrice, "quantity" to p.quantity, "createdTime" to CATALOG_TIME, "updatedTime" to CATALOG_TIME)

    private fun productMap(p: Product) = linkedMapOf("id" to p.id, "name" to p.name, "description" to p.description,
        "coverImage" to img(p.coverImage), "price" to p.price, "marketPrice" to p.marketPrice, "pointsPrice" to BigDecimal(p.pointsPrice),
        "imageList" to p.images.orEmpty().map { linkedMapOf("id" to it.id, "category" to it.category, "imageUrl" to img(it.imageUrl)) })

    private fun memberMap(m: Member) = linkedMapOf("id" to m.id, "nickname" to m.nickname, "avatar" to (m.avatar ?: ""), "phone" to m.phone,
        "personalSignature" to m.signature, "points" to m.points, "lastLoginTime" to ts(m.lastLogin), "createdTime" to ts(m.created))

    private fun addrMap(a: Addr) = linkedMapOf("id" to a.id, "memberId" to a.memberId, "receiverName" to a.receiverName,
        "receiverPhone" to a.receiverPhone, "province" to a.province, "city" to a.city, "district" to a.district, "street" to a.street,
        "postalCode" to a.postalCode, "isDefault" to a.isDefault, "createdTime" to ts(a.created), "updatedTime" to ts(a.updated))

    private fun couponMap(c: Coupon) = linkedMapOf("id" to c.id, "memberId" to c.memberId, "status" to couponStatus(c), "title" to c.title,
        "type" to c.type, "usableMoney" to c.usableMoney, "money" to c.money, "expiredTime" to ts(c.expires), "createdTime" to ts(c.created))

    private fun orderMap(o: Order) = linkedMapOf("id" to o.id, "orderSn" to o.sn, "boxId" to o.box.id, "boxTitle" to o.box.title,
        "boxCoverImage" to img(o.box.coverImage), "purchasePriceId" to o.price.id, "priceTitle" to o.price.title, "quantity" to o.price.quantity,
        "amount" to o.amount, "couponId" to o.couponId, "payWayCode" to o.payWay, "status" to o.status, "payTime" to ts(o.paidAt),
        "createdTime" to ts(o.created))

    private fun pointOrderMap(o: PointOrder) = linkedMapOf("id" to o.id, "orderSn" to o.sn, "productId" to o.product.id,
        "productName" to o.product.name, "productCoverImage" to img(o.product.coverImage), "quantity" to o.quantity,
        "amount" to o.amount.toDouble(), "status" to o.status, "shipperCode" to o.shipment?.shipperCode,
        "logisticCode" to o.shipment?.logisticCode, "createdTime" to ts(o.created))

    private fun memberBoxMap(b: MBox): LinkedHashMap<String, Any?> {
        val p = product(b.content.productId)
        return linkedMapOf("id" to b.id, "orderId" to b.orderId, "boxId" to b.box.id, "boxTitle" to b.box.title,
            "boxCoverImage" to img(b.box.coverImage), "productId" to p.id, "productName" to p.name, "coverImage" to img(p.coverImage),
            "status" to b.status, "seedCode" to b.seedCode, "fairCode" to b.fairCode, "openCode" to b.openCode,
            "openedAt" to ts(b.created), "createdTime" to ts(b.created))
    }

    private fun memberBoxDetail(b: MBox, m: Member) = memberBoxMap(b).apply {
        put("boxSalesNum", b.box.contents.sumOf { it.sold })
        put("boxSinglePrice", singlePrice(b.box))
        put("fairCodePeriod", b.fairPeriod)
        put("fairCodeIntro", st.cat.config.get("fairCodeIntro")?.asString)
        put("shipmentStatus", b.shipment != null)
        put("shipperCode", b.shipment?.shipperCode)
        put("logisticCode", b.shipment?.logisticCode)
        put("customerName", b.shipment?.let { m.phone.takeLast(4) })
        put("updatedTime", ts(b.updated))
        put("boxContentsList", b.box.contents.map { c ->
            linkedMapOf("id" to c.id, "productId" to c.productId, "rarityLevel" to c.rarityLevel, "quantity" to c.quantity,
                "singleNo" to (if (c === b.content) b.openCode.toIntOrNull() else null), "rarityName" to rarityName(b.box, c),
                "luckyNos" to luckyMaps(b.box, c), "product" to productMap(product(c.productId)))
        })
    }

    private fun trackJson(s: Shipment, signed: Boolean): String {
        val traces = s.traces.mapIndexed { i, t ->
            linkedMapOf("Action" to t.action, "AcceptStation" to t.station,
                "AcceptTime" to (t.time ?: ts(now() - (s.traces.size - i) * 3_600_000L)), "Location" to t.location)
        }
        return gson.toJson(linkedMapOf("Success" to true, "State" to if (signed) "3" else "2", "StateEx" to if (signed) "301" else "202",
            "ShipperCode" to s.shipperCode, "LogisticCode" to s.logisticCode, "Traces" to traces))
    }

    private fun defaultTraces() = listOf(
        Trace("1", "【深圳市】快件已被揽收", "深圳市"),
        Trace("2", "【深圳市】快件已发往【广州转运中心】", "深圳市"),
        Trace("2", "【广州市】快件已到达【广州转运中心】", "广州市"))

    // ---------------------------------------------------------------- small helpers

    private fun <T> page(items: List<T>, j: JsonObject, view: (T) -> Any?): Map<String, Any?> {
        val size = (j.i("pageSize") ?: 10).coerceIn(1, 100)
        val num = (j.i("pageNum") ?: 1).coerceAtLeast(1)
        val pages = ((items.size + size - 1) / size).toLong()
        val list = items.drop((num - 1) * size).take(size).map(view)
        return linkedMapOf("list" to list, "total" to items.size.toLong(), "pages" to pages, "pageNum" to num, "pageSize" to size)
    }

    private fun box(id: Int) = st.cat.boxes.firstOrNull { it.id == id } ?: fail("盲盒不存在", 404)
    private fun product(id: Int) = st.cat.products.firstOrNull { it.id == id } ?: fail("商品不存在", 404)
    private fun addr(m: Member, id: Int) = st.addresses.firstOrNull { it.id == id && it.memberId == m.id } ?: fail("收货地址不存在", 404)

    private fun makeDefault(a: Addr) {
        st.addresses.filter { it.memberId == a.memberId }.forEach { it.isDefault = it === a }
    }

    private fun addCoupon(memberId: Long, title: String, type: Int, usableMoney: Double, money: Double, validDays: Int): Int {
        val c = Coupon(st.next(), memberId, title, type, usableMoney, money, now() + validDays * 86_400_000L, now())
        st.coupons += c
        return c.id
    }

    private fun couponStatus(c: Coupon) = when { c.used -> 1; now() >= c.expires -> 2; else -> 0 }

    private fun streakOf(m: Member, today: LocalDate) =
        if (m.lastCheckIn == today || m.lastCheckIn == today.minusDays(1)) m.streak else 0

    private fun upload(c: Call): Map<String, Any?> {
        val boundary = c.r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: fail("请使用 multipart/form-data 上传文件")
        MultipartReader(c.r.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1) != "file") continue
                val original = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: "file"
                val bytes = part.body.readByteArray()
                if (bytes.isEmpty()) fail("上传的文件为空")
                val type = part.headers["Content-Type"] ?: "application/octet-stream"
                val ext = original.substringAfterLast('.', "").ifEmpty { type.substringAfter('/').substringBefore(';') }.lowercase()
                val id = hex(16)
                val name = "$id.$ext"
                st.files[name] = StoredFile(bytes, type)
                return linkedMapOf("id" to id, "url" to img("files/$name"), "presignedUrl" to null, "size" to bytes.size.toLong(),
                    "filename" to name, "originalFilename" to original, "basePath" to "files/", "path" to (c.q("category") ?: ""),
                    "ext" to ext, "contentType" to type, "platform" to "local")
            }
        }
        fail("请选择要上传的文件")
    }

    private fun img(path: String) = if (path.startsWith("http")) path else (baseUrl ?: "http://127.0.0.1/mystery/") + path
    private fun now() = clock()
    private fun today(): LocalDate = Instant.ofEpochMilli(now()).atZone(zone).toLocalDate()
    private fun ts(ms: Long?) = ms?.let { timeFmt.format(Instant.ofEpochMilli(it).atZone(zone)) }
    private fun snStamp() = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(now()).atZone(zone)) + "%04d".format(st.next())
    private fun newLogisticCode(shipper: String) = shipper + (1..12).joinToString("") { keyRandom.nextInt(10).toString() }
    private fun hex(bytes: Int, rnd: Random? = null) = ByteArray(bytes).also { if (rnd != null) rnd.nextBytes(it) else keyRandom.nextBytes(it) }
        .joinToString("") { "%02x".format(it) }
    private fun digest(alg: String, s: String) = MessageDigest.getInstance(alg).digest(s.toByteArray())

    private fun JsonObject.el(k: String): JsonElement? = get(k)?.takeUnless { it.isJsonNull }
    private fun JsonObject.s(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else fail("参数 $k 格式不正确") }
    private fun JsonObject.i(k: String): Int? = el(k)?.let { runCatching { it.asInt }.getOrNull() ?: fail("参数 $k 格式不正确") }
    private fun JsonObject.b(k: String): Boolean? = el(k)?.let { runCatching { it.asBoolean }.getOrNull() ?: fail("参数 $k 格式不正确") }
}
