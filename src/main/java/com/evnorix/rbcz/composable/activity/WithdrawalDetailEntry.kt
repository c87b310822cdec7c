/*
 * Wraps the withdrawal detail screen as a navigation destination, forwarding the nav controller
 * and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal.WithdrawalDetailScreen

class WithdrawalDetailEntry(private val navController: RbNavHostController,
                            private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry){
        // Passes the State object itself, not a value resolved through isDarkMode as the
        // certification entry does.
        WithdrawalDetailScreen(navController, isDarkModeState = isDarkModeState)
    }
}
