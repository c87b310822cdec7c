/*
 * Renders BranchAtmDetailScreen as the content of an animated navigation destination, handing it
 * the app's navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.branch.BranchAtmDetailScreen

@Composable
internal fun AnimatedContentScope.UdsActivityScreenLambda115(navController: RbNavHostController, entry: NavBackStackEntry) {
    BranchAtmDetailScreen(navController)
}
