/*
 * Wraps the phone number registration deletion screen as a callable navigation destination.
 * `invoke` renders that screen with the instance's nav controller and the current dark-mode flag,
 * which is read from a shared Compose State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.pnm.DeletePhoneNumberRegistrationCertificationScreen

/** Navigation destination content showing the phone number registration deletion screen. */
internal class UdsActivityDeletePhoneNumberContent(
    private val navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {
    /**
     * Delegating to the State reads its current value on each access, so every `invoke` passes the
     * latest flag instead of a value captured at construction.
     */
    private val isDarkMode by isDarkModeState

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeletePhoneNumberRegistrationCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode,
        )
    }
}
