/*
 * Wraps the document upload summary screen as a callable entry. It holds the navigation controller
 * and dark-mode state, then passes the controller and the result of isDarkMode on that state to
 * the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadSummaryScreen

internal class UdsActivityScreenEntry102(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    /**
     * The operator lets callers invoke an instance like a composable function with an animation
     * scope and back-stack entry.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope, stackEntry: NavBackStackEntry
    ) {
        DocumentUploadSummaryScreen(navController, isDarkMode(darkModeState))
    }
}
