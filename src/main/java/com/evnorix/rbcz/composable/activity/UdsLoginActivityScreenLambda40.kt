/*
 * Renders the RbKey reactivation certification screen for one navigation destination, built from a
 * navigation controller, the login view model and a dark-mode State held for the lifetime of this
 * object.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationRbKeyCertificationScreen

internal class UdsLoginActivityScreenLambda40(
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(animatedVisible: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Neither invoke parameter is used; the login view model is handed over as the screen's
        // parent view model.
        RbKeyReactivationRbKeyCertificationScreen(
            navController = navController,
            parentViewModel = viewModel,
            isDarkMode = isDarkMode(isDarkModeDelegate),
        )
    }
}
