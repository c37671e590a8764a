package com.dallalix.mystery

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Outside the compose rule: once its activity is closed, runs what is still posted to the main looper before
 * Robolectric drops that queue. Paged lists present on Compose's AndroidUiDispatcher.Main, one per JVM; a dispatch of
 * it dropped with the queue is never posted again, and no later test's paged list would load.
 */
class MainLooperDrained : ExternalResource() {
    override fun after() = shadowOf(Looper.getMainLooper()).idle()
}
