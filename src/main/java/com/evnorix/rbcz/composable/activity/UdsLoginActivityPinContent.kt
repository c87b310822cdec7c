/*
 * Holds destination content for PIN steps: each class keeps the RbNavHostController and passes it
 * to one screen composable. The login variant also forwards the dark-mode flag, while the
 * activation variant is called directly through its invoke operator.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.onboarding.OnboardingPinStatusScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinScreen

class UdsLoginActivityPinContent(
    private val navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {

    private val isDarkModeState = isDarkModeState

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
            // Reading value during composition makes this content recompose when the dark-mode
            // state changes.
            OnboardingPinStatusScreen(navController, isDarkModeState.value)
    }
}

/**
 * Navigation destination content that shows [ActivationIbPinScreen].
 * */
internal class ActivationIbPinContent(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke() {
        ActivationIbPinScreen(navController = navController)
    }
}
