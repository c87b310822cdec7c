/*
 * Wraps the loan insurance detail screen as an invokable composable shaped like a
 * navigation-compose destination content lambda.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.loan.insurance.LoanInsuranceDetailScreen

class LoanInsuranceDetailContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Only the captured navigation controller reaches the screen.
        LoanInsuranceDetailScreen(
            navController
        )
    }
}
