package com.dallalix.mystery.ui.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.dallalix.mystery.auth.fusion.FusionAuthSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

/**
 * Exposes the Fusion login flows of [FusionAuthSession] to the login route
 * and forwards starting and disposing the Fusion login UI.
 */
@HiltViewModel
class FusionLoginRouteViewModel @Inject constructor(
    private val fusionAuthSession: FusionAuthSession,
) : ViewModel() {

    /**
     * Each flow is read from the session once, when the view model is built; this class adds no
     * buffering or replay of its own.
     */
    val loginResult: SharedFlow<Boolean> = fusionAuthSession.loginResult
    val errorFlow: SharedFlow<String> = fusionAuthSession.errorFlow
    val sceneDismissedWithoutLogin: SharedFlow<Unit> = fusionAuthSession.sceneDismissedWithoutLogin
    val autoStartPreflightFailed: SharedFlow<Unit> = fusionAuthSession.autoStartPreflightFailed

    fun startFusionLogin(activity: Activity) {
        fusionAuthSession.startFusionLogin(activity)
    }

    /**
     * Only the session's Fusion UI is disposed here; the injected session itself is not released.
     */
    fun disposeFusionAuth() {
        fusionAuthSession.disposeFusionUi()
    }
}
