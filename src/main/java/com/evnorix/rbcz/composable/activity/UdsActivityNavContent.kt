/*
 * Wraps UDS navigation content so that view models looked up inside it come from a supplied store
 * owner, not from the back-stack entry. The function form returns a destination lambda that closes
 * over the controller, view model and theme state. The class does the same wrapping from its
 * invoke operator and renders the nav graph instead.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Provides the [ViewModelStoreOwner] via [LocalViewModelStoreOwner] to the
 * UDS subtree of the destination.
 */
internal fun UdsActivityNavContent(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
    viewModel: UdsActivityViewModel,
    isDarkMode: State<Boolean>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides viewModelStoreOwner,
    ) {
        // isDarkMode is passed on as State without being read, so this lambda does not read the
        // theme value itself.
        UdsActivityScreenBody(
            navController = navController,
            viewModel = viewModel,
            isDarkMode = isDarkMode,
        )
    }
}

internal class UdsActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            // Called inside the provider, so any view model lookups in the graph resolve against
            // viewModelStoreOwner.
            udsActivityNavGraph(navController)
        }
    }
}
