// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the handle through
// which the app answers a half-way verification (true lets the scene go on).
package com.alicom.fusion.auth

class HalfWayVerifyResult(private val onResult: (Boolean) -> Unit) {
    fun verifyResult(result: Boolean) {
        onResult(result)
    }
}
