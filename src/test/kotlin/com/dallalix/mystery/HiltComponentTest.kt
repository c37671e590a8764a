package com.dallalix.mystery

import androidx.lifecycle.ViewModelProvider
import com.dallalix.mystery.ui.MainViewModel
import com.dallalix.mystery.ui.home.HomeViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The checked-in Hilt component, built from MainApplication, hands out the app's ViewModels. */
@RunWith(RobolectricTestRunner::class)
class HiltComponentTest {
    @Test
    fun componentHandsOutViewModelsBuiltFromItsBindings() {
        // Nothing listens here: the start-up calls fail fast instead of leaving this machine.
        System.setProperty("mystery.baseUrl", "http://127.0.0.1:9/mystery/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        assertSame(provider[MainViewModel::class.java], provider[MainViewModel::class.java])
        provider[HomeViewModel::class.java]
    }
}
