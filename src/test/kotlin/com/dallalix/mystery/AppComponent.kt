package com.dallalix.mystery

import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Reaches the bindings of the app's own singleton component (test helper). */
object AppComponent {
    private val component get() =
        (ApplicationProvider.getApplicationContext<MainApplication>() as GeneratedComponentManagerHolder).generatedComponent()

    /** A binding that the component keeps behind a provider field, e.g. "tokenManagerProvider". */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(field: String): T = component.javaClass.getDeclaredField(field)
        .apply { isAccessible = true }.get(component).let { it as javax.inject.Provider<*> }.get() as T

    /** A binding that the component builds in a private method, e.g. "authRepositoryImpl". */
    @Suppress("UNCHECKED_CAST")
    fun <T> built(method: String): T = component.javaClass.getDeclaredMethod(method)
        .apply { isAccessible = true }.invoke(component) as T
}
