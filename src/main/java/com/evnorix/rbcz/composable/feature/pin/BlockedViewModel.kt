/*
 * Chooses the blocked-screen text once, at construction, using the onboarding variant when a
 * stored email exists. It also lets the screen return to the host activity by resetting the
 * session.
 */
package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlockedViewModel @Inject constructor(preferencesProvider: PreferencesProvider) : ViewModel() {

    val textRes: Int = if (preferencesProvider.getEmail() != null) {
        R.string.onb_error_blocked_text
    } else {
        R.string.access_blocked_text
    }

    fun returnToActivity(context: Context) {
        // If the context's activity is not a UdsActivity, the cast gives null and no session reset
        // happens.
        val activity = context.getFragmentActivity() as? UdsActivity
        activity?.onSessionReset()
    }
}
