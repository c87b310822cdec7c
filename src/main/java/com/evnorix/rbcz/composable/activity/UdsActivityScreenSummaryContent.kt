/*
 * Adapts LopSummaryScreen to the same destination call shape, so a navigation graph can invoke it
 * with scope and entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.lop.LopSummaryScreen

internal class UdsActivityScreenSummaryContent(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // As with the payment form, scope and entry go unused and only the held controller is
        // forwarded.
        LopSummaryScreen(navController)
    }
}
