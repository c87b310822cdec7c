/*
 * Serves as a navigation destination's composable body: it renders UdsLoginActivityScreenContent
 * with the nav controller, view model and dark-mode state supplied at construction. The received
 * animation scope and back-stack entry are ignored.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsLoginActivityScreenProviders(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeState: State<Boolean>
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Overriding the local owner makes viewModel() lookups inside the content resolve against
        // this owner instead of the back-stack entry's store.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
            content = UdsLoginActivityScreenContent(navController, viewModel, isDarkModeState)
        )
    }
}
