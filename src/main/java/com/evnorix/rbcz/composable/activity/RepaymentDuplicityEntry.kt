/*
 * Wraps the repayment duplicity screen as a composable navigation destination whose invocation
 * ignores its animation scope and back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.tomobile.renderRepaymentDuplicityScreen

internal class RepaymentDuplicityEntry(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reads the dark-mode value during composition, so a change to that State recomposes this
        // entry and redraws the screen.
        renderRepaymentDuplicityScreen(
            navController = navController,
            isDarkMode = isDarkModeState.value
        )
    }
}
