package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rsts.RstsDocumentsListScreen

class DocumentsListDestination(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The list screen receives only the nav controller; nothing from the back stack entry
        // reaches it.
        RstsDocumentsListScreen(navController)
    }
}
