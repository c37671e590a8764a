// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the number-auth page's
// UI configuration. The builder records each option by name for the page to read.
package com.alicom.fusion.auth.numberauth

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Records each option in a map under its setter's name and draws nothing itself, unlike the SDK,
 * which lays out its authorization page from these settings. The number page in this stub reads
 * only the agreement-line entries, the alert title and button text, the close-button flag and the
 * show and auto-login flags. Every logo, colour, size, offset and margin option, and both flags
 * set on the model itself, therefore leaves the screen unchanged.
 */
class FusionNumberAuthModel {
    val builder = Builder()

    /** Options set on the model itself rather than through the builder. */
    internal var expandAuthPageCheckedScope = false
        private set
    internal var authPageLandscapeFullScreen = false
        private set

    fun setExpandAuthPageCheckedScope(expand: Boolean) {
        expandAuthPageCheckedScope = expand
    }

    fun keepAuthPageLandscapeFullSreen(keep: Boolean) {
        authPageLandscapeFullScreen = keep
    }

    class Builder {
        private val values = mutableMapOf<String, Any?>()

        /** Every option set so far, keyed by the setter's option name. */
        internal val settings: Map<String, Any?> get() = values

        private fun put(key: String, value: Any?) = apply { values[key] = value }

        // Page
        fun setPackageName(packageName: String) = put("packageName", packageName)
        fun hiddenLoginText(hidden: Boolean) = put("loginTextHidden", hidden)
        fun setLightColor(light: Boolean) = put("lightColor", light)
        fun setLogoHidden(hidden: Boolean) = put("logoHidden", hidden)
        fun setLogoImgPath(path: String) = put("logoImgPath", path)
        fun setLogoWidth(width: Int) = put("logoWidth", width)
        fun setLogoHeight(height: Int) = put("logoHeight", height)
        fun setLogoOffsetY(offsetY: Int) = put("logoOffsetY", offsetY)
        fun setLogoScaleType(scaleType: ImageView.ScaleType) = put("logoScaleType", scaleType)
        fun setNumFieldOffsetY(offsetY: Int) = put("numFieldOffsetY", offsetY)
        fun setLogBtnTextColor(color: Int) = put("logBtnTextColor", color)
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = put("logBtnBackgroundDrawable", drawable)
        fun setSloganOffsetY(offsetY: Int) = put("sloganOffsetY", offsetY)
        fun setLogBtnOffsetY(offsetY: Int) = put("logBtnOffsetY", offsetY)
        fun hiddenSwtichLogin(hidden: Boolean) = put("switchLoginHidden", hidden)

        // Agreement line on the page
        fun setPrivacyBefore(text: String) = put("privacyBefore", text)
        fun setPrivacyEnd(text: String) = put("privacyEnd", text)
        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", name to url)
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", name to url)
        fun setPrivacyConectTexts(texts: Array<String>) = put("privacyConectTexts", texts.toList())
        fun setPrivacyOperatorIndex(index: Int) = put("privacyOperatorIndex", index)
        fun setAppPrivacyColor(baseColor: Int, protocolColor: Int) =
            put("appPrivacyColor", baseColor to protocolColor)
        fun setPrivacyOneColor(color: Int) = put("privacyOneColor", color)
        fun setPrivacyTwoColor(color: Int) = put("privacyTwoColor", color)
        fun setPrivacyOperatorColor(color: Int) = put("privacyOperatorColor", color)
        fun setPrivacyTextSizeDp(size: Int) = put("privacyTextSizeDp", size)

        // Privacy alert: frame
        fun setPrivacyAlertIsNeedShow(show: Boolean) = put("privacyAlertIsNeedShow", show)
        fun setPrivacyAlertIsNeedAutoLogin(autoLogin: Boolean) = put("privacyAlertIsNeedAutoLogin", autoLogin)
        fun setPrivacyAlertAlignment(gravity: Int) = put("privacyAlertAlignment", gravity)
        fun setPrivacyAlertWidth(width: Int) = put("privacyAlertWidth", width)
        fun setPrivacyAlertHeight(height: Int) = put("privacyAlertHeight", height)
        fun setPrivacyAlertCornerRadiusArray(radii: IntArray) = put("privacyAlertCornerRadiusArray", radii.toList())
        fun setPrivacyAlertMaskAlpha(alpha: Float) = put("privacyAlertMaskAlpha", alpha)
        fun setPrivacyAlertAlpha(alpha: Float) = put("privacyAlertAlpha", alpha)
        fun setPrivacyAlertBackgroundColor(color: Int) = put("privacyAlertBackgroundColor", color)

        // Privacy alert: title
        fun setPrivacyAlertTitleBackgroundColor(color: Int) = put("privacyAlertTitleBackgroundColor", color)
        fun setPrivacyAlertTitleContent(text: String) = put("privacyAlertTitleContent", text)
        fun setPrivacyAlertTitleColor(color: Int) = put("privacyAlertTitleColor", color)
        fun setPrivacyAlertTitleTextSize(size: Int) = put("privacyAlertTitleTextSize", size)
        fun setPrivacyAlertTitleAlignment(gravity: Int) = put("privacyAlertTitleAlignment", gravity)

        // Privacy alert: content
        fun setPrivacyAlertContentBackgroundColor(color: Int) = put("privacyAlertContentBackgroundColor", color)
        fun setPrivacyAlertContentTextSize(size: Int) = put("privacyAlertContentTextSize", size)
        fun setPrivacyAlertContentColor(color: Int) = put("privacyAlertContentColor", color)
        fun setPrivacyAlertContentBaseColor(color: Int) = put("privacyAlertContentBaseColor", color)
        fun setPrivacyAlertOneColor(color: Int) = put("privacyAlertOneColor", color)
        fun setPrivacyAlertTwoColor(color: Int) = put("privacyAlertTwoColor", color)
        fun setPrivacyAlertThreeColor(color: Int) = put("privacyAlertThreeColor", color)
        fun setPrivacyAlertOperatorColor(color: Int) = put("privacyAlertOperatorColor", color)
        fun setPrivacyAlertContentAlignment(gravity: Int) = put("privacyAlertContentAlignment", gravity)
        fun setPrivacyAlertContentHorizontalMargin(margin: Int) = put("privacyAlertContentHorizontalMargin", margin)
        fun setPrivacyAlertContentVerticalMargin(margin: Int) = put("privacyAlertContentVerticalMargin", margin)
        fun privacyAlertProtocolNameUseUnderLine(underline: Boolean) =
            put("privacyAlertProtocolNameUseUnderLine", underline)

        // Privacy alert: confirm button
        fun setPrivacyAlertBtnContent(text: String) = put("privacyAlertBtnContent", text)
        fun setPrivacyAlertBtnTextColor(color: Int) = put("privacyAlertBtnTextColor", color)
        fun setPrivacyAlertBtnTextSize(size: Int) = put("privacyAlertBtnTextSize", size)
        fun setPrivacyAlertBtnHeigth(height: Int) = put("privacyAlertBtnHeight", height)
        fun setPrivacyAlertBtnWidth(width: Int) = put("privacyAlertBtnWidth", width)
        fun setPrivacyAlertBtnHorizontalMargin(margin: Int) = put("privacyAlertBtnHorizontalMargin", margin)
        fun setPrivacyAlertBtnVerticalMargin(margin: Int) = put("privacyAlertBtnVerticalMargin", margin)
        fun setPrivacyAlertBtnBackgroundImgDrawable(drawable: Drawable?) =
            put("privacyAlertBtnBackgroundImgDrawable", drawable)

        // Privacy alert: close button
        fun setPrivacyAlertCloseBtnShow(show: Boolean) = put("privacyAlertCloseBtnShow", show)
        fun setPrivacyAlertCloseImagDrawable(drawable: Drawable?) = put("privacyAlertCloseImagDrawable", drawable)
        fun setPrivacyAlertCloseImgWidth(width: Int) = put("privacyAlertCloseImgWidth", width)
        fun setPrivacyAlertCloseImgHeight(height: Int) = put("privacyAlertCloseImgHeight", height)
    }
}
