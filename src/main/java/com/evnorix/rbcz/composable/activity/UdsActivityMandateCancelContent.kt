/*
 * Supplies the mandate cancel certification screen as a navigation destination's content: the
 * class is itself a composable (AnimatedContentScope, NavBackStackEntry) function that passes the
 * nav controller and the current dark-mode flag to the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateCancelCertificationScreen

internal class UdsActivityMandateCancelContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the State here, inside composition, makes a theme change recompose the screen.
        val isDarkMode = isDarkModeDelegate.value
        MandateCancelCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode,
        )
    }
}
