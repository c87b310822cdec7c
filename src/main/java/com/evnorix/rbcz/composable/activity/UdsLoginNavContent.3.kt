package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingActivationPinScreen

/**
 * Renders the activation PIN screen as this navigation destination's content.
 */
class UdsLoginNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun AnimatedContentScope.invoke(it: NavBackStackEntry){
        // Replaces the back stack entry as view model owner, so view models requested inside the
        // screen are scoped to the injected owner rather than this destination.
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
