/*
 * Renders the main login activity content for a navigation entry, passing along the controller,
 * view model and dark-mode state it was built with. The content is drawn under a supplied
 * ViewModelStoreOwner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsLoginNavEntryProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any view model lookups inside the content use viewModelStoreOwner instead of the owner
        // supplied by the enclosing navigation host.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            UdsLoginActivityContent(
                navController = navController,
                viewModel = viewModel,
                isDarkModeState = isDarkModeState,
            )
        }
    }
}
