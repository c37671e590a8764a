/*
 * Builds the app's network stack the way NetworkModule provides it (logging interceptor, token
 * authenticator and auth interceptor on one OkHttpClient under one Retrofit), points it at a
 * MockWebServer, and keeps tokens in an in-memory Room database. TokenManager reaches AuthService
 * through a lambda, because that service comes from the Retrofit instance that itself needs the
 * TokenManager. The init block assigns it before any test body runs. Each test sets the server's
 * dispatcher, saves tokens, makes calls, and then checks the recorded requests or the stored
 * tokens.
 */
package com.dallalix.mystery.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.remote.api.AuthService
import com.dallalix.mystery.data.remote.api.SystemService
import com.dallalix.mystery.data.remote.api.UserService
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.repository.coupon.CouponRepositoryImpl
import com.dallalix.mystery.di.NetworkModule
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AuthInterceptor, TokenAuthenticator and a repository wired as NetworkModule wires them, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPlumbingTest {
    /**
     * Each test instance gets a fresh in-memory token table, so tokens saved by one test never
     * reach another.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val server = MockWebServer()
    private val bus = AuthEventBus()
    private lateinit var authService: AuthService
    /**
     * The lambda reads authService only when it is invoked, and authService is set in init by
     * then; reading the lateinit property earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val tokenManager = TokenManager(db.tokenDao()) { authService }
    /**
     * The base URL ends in /mystery/, so service paths resolve under it; the dispatchers match
     * paths such as /mystery/auth/refresh against this prefix.
     */
    private val retrofit = NetworkModule.provideRetrofit(
        server.url("/mystery/").toString(),
        NetworkModule.provideOkHttpClient(
            NetworkModule.provideHttpLoggingInterceptor(),
            NetworkModule.provideTokenAuthenticator(tokenManager),
            NetworkModule.provideAuthInterceptor(tokenManager, bus)
        ),
        NetworkModule.provideGsonConverterFactory()
    )

    /**
     * Runs after the property initializers above, so the retrofit instance it reads already
     * exists.
     */
    init {
        authService = NetworkModule.provideAuthService(retrofit)
    }

    /**
     * Shuts the server down and closes the database after every test.
     */
    @After
    fun close() {
        server.shutdown()
        db.close()
    }

    private fun serve() {
        // The member-info path gets a member envelope, and every other path gets a config envelope
        // with an empty income dict, which covers both calls in the interceptor test.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/mystery/app/member/info" -> envelope("""{"id":7,"nickname":"n","avatar":"","phone":"13800000000","points":3}""")
                else -> envelope("""{"dicts":{"income":[]}}""")
            }
        }
    }

    /**
     * Wraps data in a code-200 envelope, for example envelope("[]") gives
     * {"code":200,"msg":"ok","data":[]}.
     */
    private fun envelope(data: String) = MockResponse().setBody("""{"code":200,"msg":"ok","data":$data}""")

    @Test
    fun interceptorAddsTheBearerTokenAndStripsNoAuthentication() = runBlocking {
        serve()
        tokenManager.saveTokens("a2", "r2")
        NetworkModule.provideUserService(retrofit).fetchUserData()
        // takeRequest returns requests in arrival order, so this one is the member-info call made
        // with the saved access token a2.
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        NetworkModule.provideSystemService(retrofit).getAppConfig()
        val open = server.takeRequest()
        // The config call must reach the server with neither an Authorization nor a
        // No-Authentication header.
        assertNull(open.getHeader("Authorization"))
        assertNull(open.getHeader("No-Authentication"))
    }

    @Test
    fun aRefreshLostOnTheNetworkKeepsTheSessionAndFailsAsANetworkError() = runBlocking {
        // Every path except refresh answers 401, which hands the call to the authenticator; the
        // refresh request is dropped at connect, so no new tokens can arrive.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/mystery/auth/refresh" -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                else -> MockResponse().setResponseCode(401)
            }
        }
        tokenManager.saveTokens("a2", "r2")
        // The service is called directly, not through a repository, so the failure surfaces as a
        // thrown IOException that runCatching captures.
        assertTrue(runCatching { NetworkModule.provideUserService(retrofit).fetchUserData() }.exceptionOrNull() is IOException)
        assertEquals("a2", tokenManager.accessToken.first())
        assertEquals("r2", tokenManager.refreshToken.first())
    }

    /**
     * The dispatcher blocks on the latch, so the request is still in flight when its caller is
     * cancelled; result staying null shows that getCouponList returned no value at all, not even
     * an error result.
     */
    @Test
    fun aCallCancelledInFlightStopsItsCallerInsteadOfReturningAnError() = runBlocking {
        val answer = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer.await().let { envelope("[]") }
        }
        var result: NetworkResult<*>? = null
        val caller = launch(Dispatchers.IO) { result = CouponRepositoryImpl(NetworkModule.provideCouponService(retrofit)).getCouponList(CouponListRequest()) }
        // Waits until the server holds the request, so the cancellation lands mid-call and not
        // before it starts.
        server.takeRequest()
        caller.cancelAndJoin()
        // Frees the server's dispatcher thread, which would otherwise stay blocked on the latch.
        answer.countDown()
        assertNull(result)
    }
}
