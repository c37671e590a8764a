// Stand-in for the carrier side of the Alibaba fusion number-auth SDK: the SDK's calls to the
// cloud that knows the SIM's number and sends the SMS codes. Here the shop server stand-in plays
// that cloud, at the address in the system property "mystery.baseUrl": "sms/send" sends a code,
// "fusion-sdk/verify" checks the SIM number or the SMS code under the SDK auth token and answers
// with the verify token that the app's backend redeems at "auth/fusion".
package com.alicom.fusion.auth

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal object FusionCarrier {

    fun sendSmsCode(phone: String) {
        post("sms/send", JSONObject().put("phone", phone))
    }

    /** The verify token for [phone]: one-tap when [code] is null, else the SMS code sent to it. */
    fun verify(authToken: String, phone: String?, code: String?): String {
        val body = JSONObject().put("authToken", authToken).put("phone", phone).put("code", code)
        return post("fusion-sdk/verify", body).getString("verifyToken")
    }

    /** Posts [body] and returns the envelope's data; a code other than 200 throws with its msg. */
    private fun post(path: String, body: JSONObject): JSONObject {
        val base = System.getProperty("mystery.baseUrl") ?: error("网络异常")
        val conn = URL(base + path).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
            val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
            val envelope = JSONObject(stream.bufferedReader().use { it.readText() })
            if (envelope.optInt("code") != 200) error(envelope.optString("msg", "认证失败"))
            return envelope.optJSONObject("data") ?: JSONObject()
        } finally {
            conn.disconnect()
        }
    }
}
