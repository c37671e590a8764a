package com.dallalix.mystery.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.remote.api.AuthService
import com.dallalix.mystery.data.remote.api.SystemService
import com.dallalix.mystery.data.remote.api.UserService
import com.dallalix.mystery.data.remote.core.event.AuthEvent
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.di.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AuthInterceptor, TokenAuthenticator and TokenManager wired as NetworkModule wires them, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPlumbingTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val server = MockWebServer()
    private val bus = AuthEventBus()
    private lateinit var authService: AuthService
    private val tokenManager = TokenManager(db.tokenDao()) { authService }
    private val retrofit = NetworkModule.provideRetrofit(
        server.url("/mystery/").toString(),
        NetworkModule.provideOkHttpClient(
            NetworkModule.provideHttpLoggingInterceptor(),
            NetworkModule.provideTokenAuthenticator(tokenManager),
            NetworkModule.provideAuthInterceptor(tokenManager, bus)
        ),
        NetworkModule.provideGsonConverterFactory()
    )
    private var refreshes = 0

    init {
        authService = NetworkModule.provideAuthService(retrofit)
    }

    @After
    fun close() {
        server.shutdown()
        db.close()
    }

    private fun serve(refreshOk: Boolean) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/mystery/auth/refresh" -> {
                    refreshes++
                    if (refreshOk) envelope("""{"accessToken":${token("a2")},"refreshToken":${token("r2")}}""")
                    else MockResponse().setResponseCode(200).setBody("""{"code":401,"msg":"refresh token expired","data":null}""")
                }
                "/mystery/app/member/info" ->
                    if (request.getHeader("Authorization") == "Bearer a2")
                        envelope("""{"id":7,"nickname":"n","avatar":"","phone":"13800000000","points":3}""")
                    else MockResponse().setResponseCode(401)
                else -> envelope("""{"dicts":{"income":[]}}""")
            }
        }
    }

    private fun token(value: String) = """{"tokenValue":"$value","issuedAt":"2026-01-01T00:00:00Z","expiresAt":"2026-01-01T01:00:00Z"}"""
    private fun envelope(data: String) = MockResponse().setBody("""{"code":200,"msg":"ok","data":$data}""")

    @Test
    fun interceptorAddsTheBearerTokenAndStripsNoAuthentication() = runBlocking {
        serve(refreshOk = true)
        tokenManager.saveTokens("a2", "r2")
        NetworkModule.provideUserService(retrofit).fetchUserData()
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        NetworkModule.provideSystemService(retrofit).getAppConfig()
        val open = server.takeRequest()
        assertNull(open.getHeader("Authorization"))
        assertNull(open.getHeader("No-Authentication"))
    }

    @Test
    fun authenticatorRefreshesOnceOn401AndRetries() = runBlocking {
        serve(refreshOk = true)
        tokenManager.saveTokens("a1", "r1")
        val response = NetworkModule.provideUserService(retrofit).fetchUserData()
        assertTrue(response.isSuccessful)
        assertEquals(1, refreshes)
        assertEquals("r2", tokenManager.refreshToken.first())
    }

    @Test
    fun failedRefreshClearsTokensAndEmitsUnauthorized() = runBlocking {
        serve(refreshOk = false)
        tokenManager.saveTokens("a1", "r1")
        val events = mutableListOf<AuthEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { bus.events.collect { events.add(it) } }
        val result = runCatching { NetworkModule.provideUserService(retrofit).fetchUserData() }
        scope.cancel()
        assertTrue(result.isFailure)
        assertNull(tokenManager.accessToken.first())
        assertEquals(listOf<AuthEvent>(AuthEvent.Unauthorized), events)
    }
}
