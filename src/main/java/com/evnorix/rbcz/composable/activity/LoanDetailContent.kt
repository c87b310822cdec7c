/*
 * Renders the loan detail screen as a navigation destination, passing it the navigation controller
 * and a dark mode flag taken from the shared state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.loan.LoanDetailScreen

internal class LoanDetailContent(private val navController: RbNavHostController,private val isDarkModeState: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flag is read when this call composes, so the screen gets the mode at that moment.
        LoanDetailScreen(navController, isDarkModeState.isDarkMode())
    }
}
