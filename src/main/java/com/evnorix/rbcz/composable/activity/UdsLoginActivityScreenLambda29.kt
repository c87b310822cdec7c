/*
 * Composes a navigation destination's content inside a provider that swaps in a fixed view model
 * store owner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

// Destination content whose view models are scoped to the given store owner
internal class UdsLoginActivityScreenLambda29 (private val viewModelStoreOwner: ViewModelStoreOwner, private val navController: RbNavHostController, private val viewModel: UdsLoginActivityViewModel, private val isDarkMode: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View model lookups inside this block resolve against viewModelStoreOwner rather than the
        // owner provided higher up the composition.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // The navigation controller, shared view model and dark mode state pass straight
            // through unchanged.
            UdsLoginActivityScreenLambda29Content(navController, viewModel, isDarkMode)
        }
    }
}
