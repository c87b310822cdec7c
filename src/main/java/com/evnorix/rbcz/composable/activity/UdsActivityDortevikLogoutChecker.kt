package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.State

internal class UdsActivityDortevikLogoutChecker(
    private val activity: UdsActivity,
    private val isDortevikLogoutDelegate: State<Boolean>
) {
    // Resets the session once the observed logout flag is set.
    fun run() {
        val dortevikLogout = isDortevikLogoutDelegate.value
        // False does nothing; every run while the flag stays true resets the session again.
        if (dortevikLogout) {
            activity.onSessionReset()
        }
    }
}
