/*
 * Shows the document detail screen for a navigation destination and gives it the stored navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.documents.DocumentDetailScreen

internal class UdsActivityScreenLambda96(
    val navController: RbNavHostController,
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Neither the animation scope nor the back-stack entry is read here.
        DocumentDetailScreen(controller = navController)
    }
}
