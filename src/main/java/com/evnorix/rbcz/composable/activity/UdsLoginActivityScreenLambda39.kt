/*
 * Shows the key reactivation screen as one navigation destination's content, handing it the
 * navigation controller and view model captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationScreen

class UdsLoginActivityScreenLambda39(
    val navController: RbNavHostController,
    val viewModel: UdsLoginActivityViewModel,
    val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        RbKeyReactivationScreen(
            navController = navController,
            viewModel = viewModel,
            isDarkMode = isDarkMode(isDarkModeDelegate),
        )
    }
}
