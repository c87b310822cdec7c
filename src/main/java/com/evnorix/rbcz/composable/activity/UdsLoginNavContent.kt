/*
 * Supplies destination content for navigation: each piece wraps one screen in a
 * CompositionLocalProvider that swaps LocalViewModelStoreOwner for an owner passed in at
 * construction. View models the screen resolves through that local are then stored in that owner
 * rather than in the back stack entry. Two classes expose this through a composable invoke, and a
 * factory returns it as a lambda.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.pinScreen
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingActivationPinScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroActivateScreen

/**
 * Navigation destination content that shows the online activation PIN screen,
 * with view models scoped to the given [viewModelStoreOwner].
 */
internal class UdsLoginNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The override applies only inside this block; composables outside it still see the
        // enclosing owner.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            pinScreen(navController)
        }
    }
}

/**
 * Wraps the onboarding PIN screen the same way as UdsLoginNavContent, and also passes it a
 * dark-mode flag derived from the given state.
 */
class OnboardingActivationPinNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun AnimatedContentScope.invoke(it: NavBackStackEntry){
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            OnboardingActivationPinScreen(
                navController = navController,
                isDarkMode = isDarkMode(isDarkModeDelegate)
            )
        }
    }
}

// Destination content that scopes its view models to the given owner.
fun udsLoginNavContent(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>
): @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    // The lambda captures all three arguments, and each call of this function builds a new lambda.
    return {
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // Reading value here subscribes this composition to the state, so a change to
            // isDarkModeState recomposes the screen with the new flag.
            ActivationSpbIntroActivateScreen(navController, isDarkModeState.value)
        }
    }
}
