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
import com.dallalix.mystery.di.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AuthInterceptor wired as NetworkModule wires it, against a local server. */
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

    init {
        authService = NetworkModule.provideAuthService(retrofit)
    }

    @After
    fun close() {
        server.shutdown()
        db.close()
    }

    private fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/mystery/app/member/info" -> envelope("""{"id":7,"nickname":"n","avatar":"","phone":"13800000000","points":3}""")
                else -> envelope("""{"dicts":{"income":[]}}""")
            }
        }
    }

    private fun envelope(data: String) = MockResponse().setBody("""{"code":200,"msg":"ok","data":$data}""")

    @Test
    fun interceptorAddsTheBearerTokenAndStripsNoAuthentication() = runBlocking {
        serve()
        tokenManager.saveTokens("a2", "r2")
        NetworkModule.provideUserService(retrofit).fetchUserData()
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        NetworkModule.provideSystemService(retrofit).getAppConfig()
        val open = server.takeRequest()
        assertNull(open.getHeader("Authorization"))
        assertNull(open.getHeader("No-Authentication"))
    }
}
