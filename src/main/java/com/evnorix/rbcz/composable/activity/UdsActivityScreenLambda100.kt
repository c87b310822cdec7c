/*
 * Wraps a navigation controller in a callable composable that shows the documents upload edit
 * screen when invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.documents.DocumentsUploadEditScreen

private class UdsActivityScreenLambda100(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Every invocation hands the screen the same controller that was captured when this object
        // was built.
        DocumentsUploadEditScreen(navController)
    }
}
