// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the up-SMS page handed
// to the app for customisation. The app only passes it on, so it has no members yet.
package com.alicom.fusion.auth.upsms

class AlicomFusionUpSMSView
