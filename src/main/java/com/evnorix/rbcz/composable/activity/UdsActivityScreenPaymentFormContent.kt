/*
 * Adapts LopPaymentFormScreen to a navigation destination's call shape of animation scope plus
 * back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.lop.LopPaymentFormScreen

internal class UdsActivityScreenPaymentFormContent(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored, so the screen gets only the controller passed to the
        // constructor.
        LopPaymentFormScreen(navController)
    }
}
