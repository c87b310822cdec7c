/*
 * Holds a navigation controller and, when invoked as a composable, renders the loan insurance
 * agreement screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.loan.insurance.LoanInsuranceAgreementScreen

internal class UdsActivityLoanInsuranceContent(
    private val navController: RbNavHostController,
) {

    /**
     * The operator form lets an instance be called like a function with a scope and a back stack
     * entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        LoanInsuranceAgreementScreen(navController)
    }
}
