/*
 * Composable navigation destination that shows the document detail screen using the controller it
 * was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rsts.RstsDocumentDetailScreen

class DocumentDetailDestination(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animation scope and back-stack entry are not passed on, so the screen gets only the
        // controller.
        RstsDocumentDetailScreen(navController)
    }
}
