/*
 * Receives WeChat's callbacks. onCreate and onNewIntent pass the intent to the SDK, which calls
 * onResp with the pay result. onResp emits that result to WeChatHelper and only then finishes the
 * activity.
 */
package com.dallalix.mystery.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.dallalix.mystery.payment.WeChatHelper
import com.dallalix.mystery.payment.WeChatPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * 微信支付结果回调页
 * <p>
 * 微信支付完成后由微信拉起（包名.wxapi.WXPayEntryActivity），把支付结果交给 [WeChatHelper] 的结果流
 */
class WXPayEntryActivity : ComponentActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // api has to be set here, before any handleIntent call, because onNewIntent uses it.
        api = WXAPIFactory.createWXAPI(this, WeChatHelper.APP_ID)
        // 不是微信发来的 Intent 时直接关闭
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    /**
     * 支付结果：结果送达支付页后再关闭本页
     */
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // finish runs inside the coroutine after emitPaymentResult returns, so the result is
            // handed over before the page closes; lifecycleScope cancels the coroutine if the
            // activity is destroyed first.
            lifecycleScope.launch {
                WeChatHelper.emitPaymentResult(WeChatPayResult(resp.errCode, resp.errStr))
                finish()
            }
        } else {
            finish()
        }
    }
}
