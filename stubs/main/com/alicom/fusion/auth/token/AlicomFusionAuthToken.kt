// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the SDK auth token
// that the app fetches from its backend and hands to AlicomFusionBusiness.
package com.alicom.fusion.auth.token

class AlicomFusionAuthToken {
    internal var value: String = ""
        private set

    /** Takes null as no token, as the SDK's Java API would. */
    fun setAuthToken(authToken: String?) {
        value = authToken.orEmpty()
    }
}
