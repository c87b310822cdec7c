/*
 * Wraps the activation certification screen as a navigation destination body, supplying the
 * navigation controller, the activity view model and the dark-mode state given to its constructor.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineCertificationScreen

/**
 * Показывает [com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineCertificationScreen],
 * передавая ему [viewModelStoreOwner] через [LocalViewModelStoreOwner].
 */
class UdsLoginActivityScreenNavLambda(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeState: State<Boolean>
) {
    /**
     * The animation scope and back stack entry are not used, so what is shown depends only on the
     * constructor values.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any view model resolved inside the screen comes from the given owner, not from an owner
        // provided higher in the composition.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // Dark mode reaches the screen as a plain Boolean taken from the state during this
            // composition.
            ActivationOnlineCertificationScreen(
                navController = navController,
                activityViewModel = viewModel,
                isDarkMode = isDarkModeState.isDarkMode(),
            )
        }
    }
}
