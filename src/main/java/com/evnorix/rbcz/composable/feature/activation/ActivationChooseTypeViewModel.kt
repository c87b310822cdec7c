/*
 * Computes two flags once, when the view model is built, from the session's system params and the
 * reactivation manager.
 */
package com.evnorix.rbcz.composable.feature.activation

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivationChooseTypeViewModel @Inject constructor(
    manager: ISessionManager, reactivationManager: ReactivationManager
) : ViewModel() {
    /**
     * This is true only when system params exist, enable mobile token reactivation, and the device
     * runs API 29 (Q) or later; missing params give false.
     */
    val reactivationEnabled =
        manager.getSystemParams()?.isMobileTokenReactivationEnabled == true && SDK_INT >= Q
    /**
     * This is read once, so later changes in the manager are not seen.
     */
    val reactivationAllowed = reactivationManager.isActive()
}
