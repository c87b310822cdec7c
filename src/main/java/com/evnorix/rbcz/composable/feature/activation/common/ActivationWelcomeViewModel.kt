/*
 * Exposes whether the session manager reports being online, read once when the view model is
 * created and never refreshed.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.iface.ISessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivationWelcomeViewModel @Inject constructor(
    sessionManager: ISessionManager,
) : ViewModel() {

    val activated: Boolean = sessionManager.isOnline()
}
