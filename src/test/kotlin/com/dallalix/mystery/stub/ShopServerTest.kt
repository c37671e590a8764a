/*
 * Exercises the app's repositories, taken from AppComponent by name, against ShopServer, whose URL
 * is published in the mystery.baseUrl system property. The init block resets and starts the server
 * before the property initializers below fetch any repository. Most tests log in through the SMS
 * flow and then work with the member, addresses, orders, the member-box cabinet and the home
 * mediator. They use ShopServer hooks (lastSmsCode, clock, markOrderPaid, lastOrderSn) to act out
 * what a user or a payment would do. The server is shut down after each test.
 */
package com.dallalix.mystery.stub

import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dallalix.mystery.AppComponent
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.paging.HomeBoxRemoteMediator
import com.dallalix.mystery.data.paging.MemberBoxPagingSource
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories, as the Hilt component builds them, against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopServerTest {
    /**
     * The same number serves for login and as the recipient phone of every address created.
     */
    private val phone = "13800138000"

    init {
        ShopServer.reset()
        System.setProperty("mystery.baseUrl", ShopServer.start())
    }

    private val auth: AuthRepository = AppComponent.built("authRepositoryImpl")
    private val users: UserRepository = AppComponent.built("userRepositoryImpl")
    private val tokens: TokenManager = AppComponent.provided("tokenManagerProvider")

    @After
    fun stop() = ShopServer.shutdown()

    /**
     * Sends an SMS, reads the code the server recorded for this phone, and logs in with it; both
     * steps must succeed.
     */
    private suspend fun login() {
        assertTrue(auth.sendSms(phone) is NetworkResult.Success)
        assertTrue(auth.login(phone, ShopServer.lastSmsCode(phone)!!) is NetworkResult.Success)
    }

    @Test
    fun smsLoginStoresTokensAndFetchesTheMember() = runBlocking {
        // A wrong code must fail before the real login, so the later success shows that the code
        // was checked.
        assertTrue(auth.login(phone, "000000") is NetworkResult.Error)
        login()
        assertNotNull(tokens.accessToken.first())
        assertTrue(users.fetchAndSaveUserData() is NetworkResult.Success)
        assertEquals(phone, users.getUser().first()?.phone)
    }

    /**
     * Moves the server clock one millisecond past the access-token lifetime, so the next call is
     * refused and must be refreshed and retried; afterwards both the access token and the refresh
     * token must differ from the login pair.
     */
    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        login()
        val old = tokens.accessToken.first()
        val oldRefresh = tokens.refreshToken.first()
        val now = System.currentTimeMillis()
        ShopServer.clock = { now + ShopServer.accessTokenTtlMillis + 1 }
        try {
            assertTrue(users.fetchAndSaveUserData() is NetworkResult.Success)
            assertTrue(old != tokens.accessToken.first() && oldRefresh != tokens.refreshToken.first())
        } finally {
            ShopServer.clock = { System.currentTimeMillis() }
        }
    }

    /**
     * Creates two addresses, marks the second as default, and expects the list to report exactly
     * that one id as default.
     */
    @Test
    fun addressesAreCreatedListedAndOneIsDefault() = runBlocking {
        login()
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        repeat(2) {
            addresses.createAddress(AddressCreateRequest("收件人$it", phone, "440000", "440300", "440305", "科技园${it}号"))
        }
        val list = (addresses.getAddressList() as NetworkResult.Success).data!!
        assertEquals(2, list.size)
        addresses.setDefaultAddress(list[1].id)
        assertEquals(listOf(list[1].id), (addresses.getAddressList() as NetworkResult.Success).data!!.filter { it.isDefault }.map { it.id })
    }

    /**
     * Orders the first hot box at its first price, delivered to a newly created address. The
     * cabinet must stay empty until the order is marked paid, and then hold exactly that box.
     */
    @Test
    fun paidOrderPutsMemberBoxIntoTheCabinet() = runBlocking {
        login()
        val boxes: BoxRepository = AppComponent.provided("boxRepositoryImplProvider")
        val orders: OrderRepository = AppComponent.built("orderRepositoryImpl")
        val box = boxes.getHotList().first()
        val price = boxes.getPricesByBoxId(box.id).data!!.first()
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        addresses.createAddress(AddressCreateRequest("收件人", phone, "440000", "440300", "440305", "科技园"))
        val addressId = (addresses.getAddressList() as NetworkResult.Success).data!!.first().id
        val order = orders.generateOrder(OrderGenerateRequest(box.id, price.id!!, addressId.toString(), "002", price.price!!.toPlainString()))
        assertNotNull((order as NetworkResult.Success).data?.orderStr)

        val source = MemberBoxPagingSource(AppComponent.provided("provideUserBoxServiceProvider"), null)
        // Each call loads a fresh first page of up to 10, so the read after payment sees the new
        // member box.
        suspend fun cabinet() = (source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data
        assertTrue(cabinet().isEmpty())
        ShopServer.markOrderPaid(ShopServer.lastOrderSn(phone)!!)
        assertEquals(box.id, cabinet().single().boxId)
    }

    /**
     * Five orders, each marked paid at once, must add up to 25 member boxes, read page by page to
     * the end with no id repeated.
     */
    @Test
    fun theCabinetPagesThroughTwentyFiveMemberBoxesWithoutRepeatingOne() = runBlocking {
        login()
        val orders: OrderRepository = AppComponent.built("orderRepositoryImpl")
        val addresses: AddressRepository = AppComponent.provided("addressRepositoryImplProvider")
        addresses.createAddress(AddressCreateRequest("收件人", phone, "440000", "440300", "440305", "科技园"))
        val addressId = (addresses.getAddressList() as NetworkResult.Success).data!!.first().id
        repeat(5) {
            orders.generateOrder(OrderGenerateRequest(1, 3, addressId.toString(), "002", "169.58"))
            ShopServer.markOrderPaid(ShopServer.lastOrderSn(phone)!!)
        }
        val boxes: MemberBoxRepository = AppComponent.provided("memberBoxRepositoryImplProvider")
        // The grid's presenter, on a thread of its own as the UI's would be on the main one.
        val ids = Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { main ->
            val cabinet = object : PagingDataPresenter<MemberBoxPageResponse>(main) {
                // No UI reacts to the events, so they are dropped; the presenter still holds the
                // loaded items for size, get and snapshot.
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<MemberBoxPageResponse>) {}
            }
            withContext(main) {
                // collectLatest hands each PagingData generation to the presenter and abandons an
                // older one when a newer one arrives.
                val collecting = launch { boxes.getMemberBoxPagingData(null).collectLatest(cabinet::collectFrom) }
                // Reads on as a scrolled grid does: reading the last item asks for the next page.
                withTimeout(30_000) {
                    // Loops until the append load state reports the end of pagination; withTimeout
                    // fails the test if that never happens within 30 seconds.
                    while (cabinet.loadStateFlow.value?.append?.endOfPaginationReached != true) {
                        // Reading the last loaded item is what prompts the presenter to request
                        // the next page.
                        if (cabinet.size > 0) cabinet[cabinet.size - 1]
                        delay(50)
                    }
                }
                // Stops collecting so the snapshot read next is final; use closes the executor
                // when the block ends.
                collecting.cancel()
                cabinet.snapshot().items.map { it.id }
            }
        }
        assertEquals(25, ids.size)
        // distinct keeps first occurrences in order, so this equals ids only when no id repeats.
        assertEquals(ids.distinct(), ids)
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    @Test
    fun homeRefreshedOnALaterPageLoadsTheEarlierPagesBackInFront() = runBlocking {
        val db: AppDatabase = AppComponent.provided("provideAppDatabaseProvider")
        val mediator = HomeBoxRemoteMediator(AppComponent.provided("provideBoxServiceProvider"), db)
        // Reads up to 100 rows from the DAO's paging source, enough for every page loaded here.
        suspend fun rows() = (db.homeBoxDao().getHomeBoxPagingSource()
            .load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page).data
        suspend fun load(type: LoadType, anchor: Int? = null) =
            mediator.load(type, PagingState(listOf(PagingSource.LoadResult.Page(rows(), null, null)), anchor, PagingConfig(pageSize = 5), 0))
        load(LoadType.REFRESH)
        load(LoadType.APPEND)
        val firstTwoPages = rows().map { it.id }
        // Pull to refresh with the list's anchor on page 2 of 3 reloads page 2 alone.
        load(LoadType.REFRESH, anchor = 7)
        load(LoadType.PREPEND)
        assertEquals(firstTwoPages, rows().map { it.id })
    }
}
