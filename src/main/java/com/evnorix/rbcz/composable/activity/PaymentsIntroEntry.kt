/*
 * Composable navigation entry that keeps the navigation controller and, when invoked, renders
 * PaymentsIntroScreen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.intro.PaymentsIntroScreen

class PaymentsIntroEntry(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentsIntroScreen(navController)
    }
}
