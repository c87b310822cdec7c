/*
 * Wraps the registration code screen as a callable destination whose view models come from an
 * owner supplied at construction rather than the composition's current owner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationCodeScreen

// Destination content that shows the registration code screen with view models scoped to the given owner.
internal class UdsLoginActivityScreenDestination(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    /**
     * The operator form lets a caller run an instance like a composable function, as
     * destination(scope, entry).
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Overriding LocalViewModelStoreOwner makes viewModel() lookups inside the screen resolve
        // against this owner, so those instances live as long as its store.
        CompositionLocalProvider(
            LocalViewModelStoreOwner.provides(viewModelStoreOwner)
        ) {
            ActivationOnlineRegistrationCodeScreen(navController)
        }
    }
}
