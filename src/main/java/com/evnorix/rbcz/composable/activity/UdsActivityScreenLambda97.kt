/*
 * Shows the detail screen for a document that is waiting for upload. It passes the stored
 * navigation controller and a dark-mode flag taken from the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.documents.forupload.DocumentForUploadDetailScreen

internal class UdsActivityScreenLambda97(
    val navController: RbNavHostController,
    val `isDarkMode$delegate`: State<Boolean>,
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        DocumentForUploadDetailScreen(
            navController = navController,
            isDarkMode = isDarkMode(`isDarkMode$delegate`),
        )
    }
}
