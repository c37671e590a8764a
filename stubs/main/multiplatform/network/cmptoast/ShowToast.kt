// Stand-in for the cmptoast library (multiplatform.network.cmptoast): showToast shows an
// android.widget.Toast whose view is inflated from R.layout.toast_custom.
package multiplatform.network.cmptoast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Distance of a top or bottom toast from the screen edge. */
private const val EDGE_OFFSET_DP = 64

/**
 * Shows message in the custom toast layout, tinted with backgroundColor. May be called from any
 * thread; the toast is built and shown on the main thread.
 */
fun showToast(
    message: String,
    gravity: ToastGravity,
    backgroundColor: Color,
    duration: ToastDuration,
) {
    val context = AppContext.get()
    Handler(Looper.getMainLooper()).post {
        val view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null)
        view.requireViewById<TextView>(R.id.text).text = message
        val argb = backgroundColor.toArgb()
        // A shaped background (rounded corners) keeps its shape and takes the colour as a tint.
        val background = view.background
        if (background == null) view.setBackgroundColor(argb) else background.mutate().setTint(argb)
        val edgeOffset = (EDGE_OFFSET_DP * context.resources.displayMetrics.density).toInt()
        Toast(context).apply {
            @Suppress("DEPRECATION")
            this.view = view
            this.duration = when (duration) {
                ToastDuration.Short -> Toast.LENGTH_SHORT
                ToastDuration.Long -> Toast.LENGTH_LONG
            }
            when (gravity) {
                ToastGravity.Top -> setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, edgeOffset)
                ToastGravity.Center -> setGravity(Gravity.CENTER, 0, 0)
                ToastGravity.Bottom -> setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, edgeOffset)
            }
        }.show()
    }
}
