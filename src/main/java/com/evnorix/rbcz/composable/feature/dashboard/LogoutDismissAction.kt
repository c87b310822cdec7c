/*
 * Closes the logout dialog by clearing its shared flag, with no logout, as a () -> Unit callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState

internal class LogoutDismissAction(
    private val showLogoutDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLogoutDialog.value = false
    }
}
