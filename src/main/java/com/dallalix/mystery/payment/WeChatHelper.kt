/*
 * Wraps the WeChat open SDK for payment. pay builds and registers an IWXAPI, checks that WeChat is
 * installed and supports payment, turns a JSON order into a PayReq and sends it. Payment outcomes
 * travel separately: emitPaymentResult pushes a WeChatPayResult to collectors of
 * paymentResultFlow.
 */
package com.dallalix.mystery.payment

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

object WeChatHelper {
    
    private const val TAG = "WeChatHelper"

    /** 微信开放平台 AppID（占位，发布前替换为正式值） */
    const val APP_ID = "YOUR_WECHAT_APP_ID"
    
    // 支付结果
    private val _paymentResultFlow = MutableSharedFlow<WeChatPayResult>()
    /**
     * The flow has no replay or buffer. emit suspends until each current collector takes the
     * value, and a result emitted with no collector is lost.
     */
    val paymentResultFlow: SharedFlow<WeChatPayResult> = _paymentResultFlow.asSharedFlow()

    /**
     * 发送支付结果到 Flow
     */
    suspend fun emitPaymentResult(result: WeChatPayResult) {
        _paymentResultFlow.emit(result)
    }

    
    /**
     * 获取微信 API
     */
    fun getWXApi(context: Context, appId: String): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        return api
    }
    
    /**
     * 检查微信是否安装
     */
    fun isWXAppInstalled(api: IWXAPI): Boolean {
        return api.isWXAppInstalled
    }
    
    /**
     * 检查微信版本是否支持支付
     */
    fun isPaySupported(api: IWXAPI): Boolean {
        return api.wxAppSupportAPI >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT
    }
    
    /**
     * 调起微信支付
     * @param context 上下文
     * @param appId 微信 AppID
     * @param orderStr 订单字符串（JSON 格式）
     */
    fun pay(context: Context, appId: String, orderStr: String): Boolean {
        // A new IWXAPI is created and registered on every payment.
        val api = getWXApi(context, appId)
        
        if (!api.isWXAppInstalled) {
            return false
        }
        
        if (api.wxAppSupportAPI < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            return false
        }
        
        try {
            // Malformed JSON throws here, which leads to the catch and a false return. optString
            // turns absent keys into empty strings, except package, which defaults to Sign=WXPay.
            // The request's appId comes from the JSON, not the parameter.
            val json = JSONObject(orderStr)
            val req = PayReq().apply {
                this.appId = json.optString("appid")
                this.partnerId = json.optString("partnerid")
                this.prepayId = json.optString("prepayid")
                this.packageValue = json.optString("package", "Sign=WXPay")
                this.nonceStr = json.optString("noncestr")
                this.timeStamp = json.optString("timestamp")
                this.sign = json.optString("sign")
            }
            
            // True only means sendReq accepted the request; the payment outcome is not part of
            // this return.
            return api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
