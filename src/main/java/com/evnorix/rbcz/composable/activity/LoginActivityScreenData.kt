/*
 * A process-wide singleton that holds login-screen state shared between callers. It keeps LiveData
 * for the navigation screen and for incoming intents, plus handled, enabled and pending-route
 * fields. Nothing here resets these values, so they persist until changed.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.composable.utils.NavigationScreen

object LoginActivityScreenData {

    val navigationScreen = MutableLiveData<NavigationScreen>()

    private var isHandled: Boolean = false

    private val intentLiveData = MutableLiveData<Intent>()

    /**
     * Uses LiveData's value setter, which must run on the main thread.
     */
    val onNewIntentListener: (Intent) -> Unit = { intent ->
        getIntentLiveData().value = intent
    }

    private var pendingRoute: String? = null

    fun setPendingRoute(route: String?) {
        pendingRoute = route
    }

    fun handled() = isHandled

    fun setHandled(handled: Boolean) {
        isHandled = handled
    }

    fun getIntentLiveData(): MutableLiveData<Intent> = intentLiveData

    /**
     * Defaults to true until setEnabled changes it.
     */
    private var isEnabled = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isEnabled() = isEnabled
}
