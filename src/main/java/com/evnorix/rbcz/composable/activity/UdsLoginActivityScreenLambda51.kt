/*
 * Renders ScanDocumentScreen as a navigation destination, passing it the controller captured at
 * construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.verification.documents.ScanDocumentScreen

internal class UdsLoginActivityScreenLambda51(private val navController: RbNavHostController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and back-stack entry are ignored, so no route arguments reach the screen.
        ScanDocumentScreen(navController)
    }
}
