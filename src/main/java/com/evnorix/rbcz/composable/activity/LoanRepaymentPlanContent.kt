/*
 * Wraps the loan repayment plan screen as a composable function object that takes an animation
 * scope and a back stack entry, and forwards its stored controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.loan.LoanRepaymentPlanScreen

class LoanRepaymentPlanContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and the entry are ignored. The State object is passed on unread, so any
        // reading of it happens inside the screen.
        LoanRepaymentPlanScreen(navController, isDarkModeState)
    }
}
