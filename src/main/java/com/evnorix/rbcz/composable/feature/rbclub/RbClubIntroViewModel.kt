/*
 * Hilt view model whose only action forwards to the injected preferences provider's clearSession,
 * keeping no state of its own.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RbClubIntroViewModel @Inject constructor(
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {

    fun markIntroSeen() {
        preferencesProvider.clearSession()
    }
}
