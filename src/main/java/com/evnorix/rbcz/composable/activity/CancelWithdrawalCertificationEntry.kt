/*
 * Wraps the cancel-withdrawal certification screen as a navigation destination: the composable
 * invoke takes the animation scope and back-stack entry, and forwards only the nav controller and
 * a dark-mode setting.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal.CancelWithdrawalCertificationScreen

class CancelWithdrawalCertificationEntry(private val navController: RbNavHostController,
                                         private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry){
        // The dark-mode State goes through isDarkMode first, so the screen gets that result rather
        // than the State.
        CancelWithdrawalCertificationScreen(navController, isDarkMode = isDarkMode(isDarkModeState))
    }
}
