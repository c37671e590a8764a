package com.dallalix.mystery

import android.app.Application
import com.alipay.sdk.app.EnvUtils
import com.dallalix.mystery.auth.fusion.FusionSmsActivityVisibilityGate
import com.dallalix.mystery.payment.WeChatHelper
import dagger.hilt.android.HiltAndroidApp
import multiplatform.network.cmptoast.AppContext

/**
 * 应用程序类
 * <p>
 * 应用启动时的初始化类
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {
    /**
     * 应用创建时的回调
     * <p>
     * 初始化 AppContext、短信认证页面可见性监听、支付宝环境和微信 API
     */
    override fun onCreate() {
        // Hilt injects the application inside super.onCreate, so it must come first. The SDK setup
        // below runs once per process, before any Activity.
        super.onCreate()
        // 初始化 AppContext
        AppContext.set(applicationContext)
        // 注册短信认证 Activity 可见性监听
        FusionSmsActivityVisibilityGate.register(this)
        // 设置支付宝为正式环境
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        // 初始化微信 API
        WeChatHelper.getWXApi(this, WeChatHelper.APP_ID)
    }

}
