/*
 * Closes the logout dialog by clearing its shared flag and then runs the logout callback, as a ()
 * -> Unit.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState

internal class LogoutConfirmAction(
    private val logout: () -> Unit,
    private val showLogoutDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLogoutDialog.value = false
        logout.invoke()
    }
}
