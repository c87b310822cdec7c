/*
 * Wraps a navigation controller in a callable composable that shows the documents upload sorting
 * screen when invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.documents.DocumentsUploadSortingScreen

private class UdsActivityScreenLambda101(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The controller passed here is the one fixed in the constructor, so all invocations share
        // it.
        DocumentsUploadSortingScreen(navController)
    }
}
