/*
 * Adapts the phone number registration summary screen to a callable composable that takes an
 * animation scope and a back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationSummaryScreen

internal class UdsActivitySummaryContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Neither parameter is used; only the stored navigation controller reaches the screen.
        PhoneNumberRegistrationSummaryScreen(navController = navController)
    }
}
