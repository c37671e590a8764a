/*
 * Styles the SDK's one-tap number login page and its privacy consent dialog through a single
 * builder chain on the model the SDK passes in. Text comes from app string resources, the two
 * agreement links come from FusionAuthPrivacyUrls, and drawables are resolved against the
 * activity. It keeps no state between calls.
 */
package com.dallalix.mystery.auth.fusion

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.dallalix.mystery.R

/**
 * Called from the UI callback in FusionSdkIntegration each time the SDK asks to customise the
 * number auth page.
 */
object FusionNumberAuthUiCustomizer {

    /**
     * Gray is the base agreement text colour, and ColorLink marks every agreement name and
     * operator link, both on the page and in the dialog.
     */
    private val ColorGray = Color.parseColor("#999999")
    private val ColorLink = Color.parseColor("#5DA9E1")
    private val ColorPrivacyAlertTitle = Color.parseColor("#1A1A1A")
    private val ColorPrivacyAlertBody = Color.parseColor("#666666")

    /**
     * The activity supplies the package name, resources and drawables; ContextCompat.getDrawable
     * may return null, and that null is passed to the builder unchanged.
     */
    fun apply(activity: Activity, model: FusionNumberAuthModel, urls: FusionAuthPrivacyUrls) {
        val res = activity.resources
        // Vertical offsets stack the page from top to bottom: a 90-high logo at 50 ends at 140,
        // then come the number at 145, the slogan at 200 and the login button at 230, so moving
        // one item may overlap its neighbour. The agreement line is lead text, then the service
        // and privacy names with their URLs and the connector strings between them, then tail
        // text. The consent dialog is enabled with a close button and a confirm button.
        model.builder
            .setPackageName(activity.packageName)
            .hiddenLoginText(true)
            .setLightColor(true)
            .setLogoHidden(false)
            .setLogoImgPath("img")
            .setLogoWidth(90)
            .setLogoHeight(90)
            .setLogoOffsetY(50)
            .setLogoScaleType(ImageView.ScaleType.CENTER_INSIDE)
            .setNumFieldOffsetY(145)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.fusion_number_login_btn_bg))
            .setSloganOffsetY(200)
            .setLogBtnOffsetY(230)
            .hiddenSwtichLogin(true)
            .setPrivacyBefore(res.getString(R.string.fusion_login_agreement_lead))
            .setPrivacyEnd(res.getString(R.string.fusion_login_agreement_tail))
            .setAppPrivacyOne(
                res.getString(R.string.fusion_login_user_service_bracket),
                urls.serviceAgreementUrl,
            )
            .setAppPrivacyTwo(
                res.getString(R.string.fusion_login_privacy_bracket),
                urls.privacyPolicyUrl,
            )
            .setPrivacyConectTexts(arrayOf("、", "和", ""))
            .setPrivacyOperatorIndex(2)
            .setAppPrivacyColor(ColorGray, ColorLink)
            .setPrivacyOneColor(ColorLink) //设置隐私条款1文字颜色
            .setPrivacyTwoColor(ColorLink)
            .setPrivacyOperatorColor(ColorLink) //设置运营商文字颜色
            .setPrivacyTextSizeDp(12)
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertAlignment(Gravity.CENTER)
            .setPrivacyAlertWidth(280)
            .setPrivacyAlertHeight(235)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(20, 20, 20, 20))
            .setPrivacyAlertMaskAlpha(0.45f)
            .setPrivacyAlertAlpha(1.0f)
            .setPrivacyAlertTitleBackgroundColor(Color.WHITE)
            .setPrivacyAlertTitleContent(res.getString(R.string.fusion_privacy_alert_title))
            .setPrivacyAlertTitleColor(ColorPrivacyAlertTitle)
            .setPrivacyAlertTitleTextSize(17)
            .setPrivacyAlertTitleAlignment(Gravity.CENTER)
            .setPrivacyAlertContentBackgroundColor(Color.WHITE)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertContentColor(ColorPrivacyAlertBody)
            .setPrivacyAlertContentBaseColor(ColorPrivacyAlertBody)
            .setPrivacyAlertOneColor(ColorLink) //设置隐私条款名称一颜色
            .setPrivacyAlertTwoColor(ColorLink)
            .setPrivacyAlertThreeColor(ColorLink)
            .setPrivacyAlertOperatorColor(ColorLink) //设置运营商文字颜色
            .setPrivacyAlertContentAlignment(Gravity.START)
            .setPrivacyAlertContentHorizontalMargin(20)
            .setPrivacyAlertContentVerticalMargin(10)
            .privacyAlertProtocolNameUseUnderLine(true)
            .setPrivacyAlertBtnContent(res.getString(R.string.fusion_privacy_alert_confirm))
            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .setPrivacyAlertBtnTextSize(16)
            .setPrivacyAlertBtnHeigth(48)
            .setPrivacyAlertBtnWidth(150)
            .setPrivacyAlertBtnHorizontalMargin(24)
            .setPrivacyAlertBtnVerticalMargin(16)
            .setPrivacyAlertBtnBackgroundImgDrawable(
                ContextCompat.getDrawable(activity, R.drawable.fusion_privacy_alert_btn_bg),
            )
            .setPrivacyAlertCloseBtnShow(true)
            .setPrivacyAlertCloseImagDrawable(ContextCompat.getDrawable(activity, R.drawable.fusion_nav_close))
            .setPrivacyAlertCloseImgWidth(22)
            .setPrivacyAlertCloseImgHeight(22)

        // These two settings are made on the model itself rather than on the builder, so they
        // follow the chain.
        model.setExpandAuthPageCheckedScope(true)
        model.keepAuthPageLandscapeFullSreen(true)
    }
}
