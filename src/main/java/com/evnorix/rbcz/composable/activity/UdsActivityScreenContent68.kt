/*
 * Draws CancelCertificationScreen for a navigation destination, passing the stored navigation
 * controller and a dark-mode flag derived from observed state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.informme.CancelCertificationScreen

class UdsActivityScreenContent68(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        CancelCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeState)
        )
    }
}
