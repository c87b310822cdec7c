/*
 * Gives onboarding status screens two separate actions through Hilt-injected dependencies: one
 * removes the PowerAuth activation, the other nulls the stored email and last region.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingStatusViewModel @Inject constructor(
    private val preferences: PreferencesProvider,
    private val powerAuth: PowerAuth
) : ViewModel() {

    fun resetPowerAuth() {
        powerAuth.removeActivation()
    }

    /**
     * This does not touch the PowerAuth activation, so a full reset needs resetPowerAuth as well.
     */
    fun clearData() {
        preferences.setEmail(null)
        preferences.setLastRegion(null)
    }
}
