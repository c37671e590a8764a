package com.dallalix.mystery.stub

import androidx.paging.PagingSource
import com.dallalix.mystery.AppComponent
import com.dallalix.mystery.data.paging.MemberBoxPagingSource
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.AddressCreateRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

    private suspend fun login() {
        assertTrue(auth.sendSms(phone) is NetworkResult.Success)
        assertTrue(auth.login(phone, ShopServer.lastSmsCode(phone)!!) is NetworkResult.Success)
    }

    @Test
    fun smsLoginStoresTokensAndFetchesTheMember() = runBlocking {
        assertTrue(auth.login(phone, "000000") is NetworkResult.Error)
        login()
        assertNotNull(tokens.accessToken.first())
        assertTrue(users.fetchAndSaveUserData() is NetworkResult.Success)
        assertEquals(phone, users.getUser().first()?.phone)
    }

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
        suspend fun cabinet() = (source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data
        assertTrue(cabinet().isEmpty())
        ShopServer.markOrderPaid(ShopServer.lastOrderSn(phone)!!)
        assertEquals(box.id, cabinet().single().boxId)
    }
}
