/*
 * Captures a navigation controller and the activity view model so that invoking this object as a
 * composable shows the branches screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.branch.BranchesScreen

internal class UdsActivityScreenLambda114(
    val navController: RbNavHostController,
    val viewModel: UdsActivityViewModel,
)

/**
 * Both captured values are handed to the screen, so it works on the same view model instance
 * stored here; scope and entry are not forwarded.
 */
@Composable
internal operator fun UdsActivityScreenLambda114.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    BranchesScreen(navController, viewModel)
}
