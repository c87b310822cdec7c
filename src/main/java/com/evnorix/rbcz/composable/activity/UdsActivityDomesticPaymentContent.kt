/*
 * Renders the domestic payment summary screen as a navigation destination body, handing it only
 * the controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryScreen

internal class UdsActivityDomesticPaymentContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animation scope and back stack entry are not used here.
        DomesticPaymentSummaryScreen(navController)
    }
}
