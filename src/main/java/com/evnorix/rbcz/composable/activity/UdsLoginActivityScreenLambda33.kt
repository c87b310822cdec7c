/*
 * Lets a navigation destination render the dark mode screen by keeping the controller and view
 * model given at construction and handing both to the screen whenever the destination is invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.darkmode.DarkModeScreen

/**
 * Lambda destination for `DarkModeScreen(navController, viewModel)`.
 */
internal class UdsLoginActivityScreenLambda33(
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
) {
    /**
     * Invokes `DarkModeScreen(navController, viewModel)`.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model passed here is the instance this object was built with, so the screen
        // shares it with the object's creator.
        DarkModeScreen(navController, viewModel)
    }
}
