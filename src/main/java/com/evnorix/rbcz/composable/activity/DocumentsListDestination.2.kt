package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.documents.DocumentsListRoute

/**
 * Destination for the documents list route, which receives only the shared navigation controller.
 */
internal class DocumentsListDestination(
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
