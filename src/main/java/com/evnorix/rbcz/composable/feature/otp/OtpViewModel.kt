/*
 * Reads OTP data from the session manager once at construction, then has the manager reload all
 * its state; since initializers run in declaration order, otpData keeps the value from before the
 * reload. openOtp lets the UI ask the hosting activity for a session reset.
 */
package com.evnorix.rbcz.composable.feature.otp

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.iface.ISessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class OtpViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    manager: ISessionManager
) : ViewModel() {

    val otpData: OtpData? = manager.getOtpData()

    // Ensures the activity is only notified once.
    private var otpRequested = false

    init {
        manager.reloadAll()
    }

    fun openOtp(context: Context) {
        if (!otpRequested) {
            // The flag is set before the activity lookup, so a context with no matching activity
            // also ends further attempts.
            otpRequested = true

            val activity = context.findUdsActivity()
            activity?.onSessionReset()
        }
    }
}
