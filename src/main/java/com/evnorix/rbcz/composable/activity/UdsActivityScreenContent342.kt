/*
 * Shows the SPOK edit rule certification screen as content of an animated navigation destination,
 * passing the nav controller and a dark-mode value through to it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokEditRuleCertificationScreen

/**
 * SPOK Edit Rule Certification Screen
 */
@Composable
internal fun AnimatedContentScope.UdsActivityScreenContent342(
    navController: RbNavHostController,
    isDarkModeDelegate: State<Boolean>,
    navBackStackEntry: NavBackStackEntry,
) {
    // The screen gets the result of isDarkMode() on the delegate rather than the State object,
    // plus the shared nav controller.
    SpokEditRuleCertificationScreen(
        navController = navController,
        isDarkMode = isDarkModeDelegate.isDarkMode(),
    )
}
