/*
 * Backs the RaiPay activation screen: it enables biometry on creation, exposes the control code
 * and resets the session at most once.
 */
package com.evnorix.rbcz.composable.feature.raipay

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.iface.ISessionManager

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
internal class RaiPayActivationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
) : ViewModel() {

    private var activityOpened = false

    /**
     * Captured once at construction; it is an empty string when no activation is stored or its
     * code is null.
     */
    val aiControlCode: String = RaiPayScreenData.activation?.aiControlCode.orEmpty()

    init {
        sessionManager.setBiometryEnabled(true)
    }

    /**
     * Only the first call does anything, because the flag is set before the lookup. Even when no
     * UDS activity is found, later calls never retry onSessionReset. The parameter shadows the
     * injected context.
     */
    fun openUdsActivity(context: Context) {
        if (!activityOpened) {
            activityOpened = true
            context.findUdsActivity()?.onSessionReset()
        }
    }
}
