/*
 * Hides the activity whose class name equals FUSION_SMS_ACTIVITY behind an opaque, touch-absorbing
 * cover until the app reveals it. register installs one lifecycle callback that adds the cover to
 * the decor view on creation. The callback keeps the cover weakly in pendingCover and raises it
 * again after each resume. reveal or revealIfPending removes the cover. Matching uses the exact
 * runtime class name, and register must run before that activity is created.
 */
package com.dallalix.mystery.auth.fusion

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dallalix.mystery.R
import java.lang.ref.WeakReference

private const val FUSION_SMS_ACTIVITY =
    "com.alicom.fusion.auth.smsauth.FusionSmsActivity"

/**
 * 在 **FusionSmsActivity** 创建时向 DecorView 插入不透明遮罩视图，
 * 并在恢复时保持其位于最上层，直到显式揭开。
 */
object FusionSmsActivityVisibilityGate {
    // 当前尚未揭开的遮罩视图
    private var pendingCover: WeakReference<View>? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity.javaClass.name != FUSION_SMS_ACTIVITY) return
                    val decor = activity.window.decorView as? ViewGroup ?: return
                    val cover = FrameLayout(activity).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        setBackgroundColor(ContextCompat.getColor(activity, R.color.fusion_auth_page_bg))
                        // Clickable, so touches are consumed by the cover instead of reaching the
                        // activity's views beneath it.
                        isClickable = true
                    }
                    decor.addView(cover)
                    pendingCover = WeakReference(cover)
                    // Posted so the raise runs after views added later during creation, which
                    // would otherwise stack above the cover.
                    decor.post { ensureCoverOnTop(decor, cover) }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity.javaClass.name != FUSION_SMS_ACTIVITY) return
                    val cover = pendingCover?.get() ?: return
                    val decor = activity.window.decorView as? ViewGroup ?: return
                    decor.post { ensureCoverOnTop(decor, cover) }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity.javaClass.name != FUSION_SMS_ACTIVITY) return
                    val cover = pendingCover?.get()
                    // Clears only a cover created for this instance, so destroying an older
                    // instance keeps a newer one's pending cover.
                    if (cover?.context === activity) {
                        pendingCover = null
                    }
                }

                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            },
        )
    }

    private fun ensureCoverOnTop(decor: ViewGroup, cover: View) {
        // Skips a cover already removed by revealIfPending, so a late posted raise does nothing.
        if (cover.parent !== decor) return
        decor.bringChildToFront(cover)
        cover.requestLayout()
    }

    /** 仅当传入的是 FusionSmsActivity 时揭开遮罩。 */
    fun reveal(activity: Activity) {
        if (activity.javaClass.name != FUSION_SMS_ACTIVITY) return
        revealIfPending()
    }

    /** 移除尚未揭开的遮罩。 */
    fun revealIfPending() {
        // Removes whichever cover is pending without checking its activity; nothing happens if
        // none is pending or the view was collected.
        pendingCover?.get()?.let { cover ->
            (cover.parent as? ViewGroup)?.removeView(cover)
            pendingCover = null
        }
    }

    /**
     * 通过反射读取 SDK 内部字段 `I` 持有的 Dialog，若正在显示则关闭。
     */
    fun dismissSdkProgressDialogIfShowing(activity: Activity) {
        if (activity.javaClass.name != FUSION_SMS_ACTIVITY) return
        runCatching {
            // getDeclaredField looks only at the exact runtime class. runCatching swallows any
            // reflection failure and leaves the dialog as it is.
            val field = activity.javaClass.getDeclaredField("I")
            field.isAccessible = true
            val dialog = field.get(activity) as? Dialog ?: return
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
