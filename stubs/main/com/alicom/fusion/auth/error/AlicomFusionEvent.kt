// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth), which no package
// registry serves: an event or error that the SDK reports to the app's callbacks.
package com.alicom.fusion.auth.error

class AlicomFusionEvent(val errorCode: String?, val errorMsg: String?) {
    override fun toString(): String = "AlicomFusionEvent(errorCode=$errorCode, errorMsg=$errorMsg)"
}
