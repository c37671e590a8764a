// Stand-in for the cmptoast library (multiplatform.network.cmptoast), which no package registry
// serves: the application context that showToast inflates its view with.
package multiplatform.network.cmptoast

import android.content.Context

object AppContext {
    private var context: Context? = null

    /** Keeps the application context; MainApplication calls this once in onCreate. */
    fun set(context: Context) {
        this.context = context.applicationContext ?: context
    }

    internal fun get(): Context =
        checkNotNull(context) { "AppContext.set(context) must be called before showToast" }
}
