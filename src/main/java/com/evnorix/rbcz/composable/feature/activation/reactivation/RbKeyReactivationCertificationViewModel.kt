/*
 * Reactivation variant of the shared activation certification view model. Every dependency is
 * passed straight to the base class, and the only change is how onNavigationUpdate picks the error
 * text that the screen shows in its alert.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.composable.feature.activation.common.AppActivationCertificationViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import com.evnorix.rbcz.utils.JobManager
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RbKeyReactivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    activationManager: RbKeyAppActivationManager,
    savedStateHandle: SavedStateHandle,
    jobManager: JobManager,
    dortevikSdkManager: SdkManager
) : AppActivationCertificationViewModel(context, sessionManager, activationManager, savedStateHandle, jobManager, dortevikSdkManager) {
    /**
     * The first true flag wins, in the order mismatch, activation error, already activated, and a
     * null flag counts as false. For example, activationError and alreadyActivated both true give
     * the activation-failed text, and no true flag gives null.
     */
    override fun onNavigationUpdate() {
        pushToken.value =
            when {
                pinMismatch.value ?: false -> context.getString(R.string.MT_activation_warning_spin_no_match)
                activationError.value ?: false -> context.getString(R.string.reactivation_error_activation_failed)
                alreadyActivated.value ?: false -> context.getString(R.string.reactivation_error_invalid_activation_data)
                else -> null
            }
    }
}
