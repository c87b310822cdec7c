/*
 * Two composable navigation destinations for the documents list; each keeps a nav controller and,
 * when invoked, renders a different list screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rsts.RstsDocumentsListScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentsListRoute

class DocumentsListDestination(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and back-stack entry are unused, so only the controller reaches the screen.
        RstsDocumentsListScreen(navController)
    }
}

/**
 * Visible only within the module; renders DocumentsListRoute rather than the Rsts list screen.
 */
internal class DocumentsListRouteDestination(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        DocumentsListRoute(
            navHostController = navController
        )
    }
}
