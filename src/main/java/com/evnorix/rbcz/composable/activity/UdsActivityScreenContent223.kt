/*
 * Wraps one navigation destination: invoking an instance as a composable draws MgmScreen with the
 * held controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.mgm.MgmScreen

internal class UdsActivityScreenContent223(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the controller goes on; scope and entry do not reach MgmScreen.
        MgmScreen(navController = navController)
    }
}
