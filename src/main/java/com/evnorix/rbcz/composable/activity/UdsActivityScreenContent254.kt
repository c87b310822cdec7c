/*
 * Shows ClientCenterCertificationScreen as a navigation destination, passing it the navigation
 * controller and dark-mode state given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.callclientcenter.ClientCenterCertificationScreen

class UdsActivityScreenContent254(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The State object itself is passed, so the callee reads dark mode; invoke's animation
        // scope and back stack entry go unused.
        ClientCenterCertificationScreen(
            navController = navController,
            isDarkModeState = isDarkModeDelegate,
        )
    }
}
