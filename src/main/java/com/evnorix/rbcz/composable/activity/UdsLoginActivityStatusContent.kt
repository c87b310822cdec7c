/*
 * Renders the onboarding status route for a navigation destination, passing it the shared
 * controller and the current dark-mode flag; Content can only be called inside an
 * AnimatedContentScope.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.onboarding.OnboardingStatusRoute

class UdsLoginActivityStatusContent(
    private val navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {

    private val isDarkModeState = isDarkModeState

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
            // Read at composition, so a theme change recomposes the route.
            OnboardingStatusRoute(navController, isDarkModeState.value)
    }
}
