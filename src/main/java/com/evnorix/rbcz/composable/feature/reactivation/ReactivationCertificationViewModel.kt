/*
 * Runs the shared activation flow from BaseActivationViewModel for reactivation, starting with the
 * pin already held in ReactivationScreenData's shared instance.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import android.content.Context
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.composable.feature.activation.common.BaseActivationViewModel
import com.evnorix.rbcz.iface.ISessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ReactivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    dortevikSdkManager: SdkManager,
) : BaseActivationViewModel(context, sessionManager, dortevikSdkManager) {

    init {
        // This value is read once, when Hilt creates the view model, so that earlier step must
        // have stored the pin by then.
        pin.value = ReactivationScreenData.instance.pin
    }
}
