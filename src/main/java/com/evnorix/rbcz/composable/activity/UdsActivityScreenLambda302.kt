/*
 * Renders the debit card insurance detail screen as a navigation destination, passing along the
 * controller the class was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.ApplicationDebitCardInsuranceDetailScreen

/**
 * The controller is captured at construction, so each invocation hands the same instance to the
 * screen.
 */
internal class UdsActivityScreenLambda302(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ApplicationDebitCardInsuranceDetailScreen(navController = navController)
    }
}
