/*
 * Draws one navigation destination: the held ViewModelStoreOwner is installed as
 * LocalViewModelStoreOwner, and UdsLoginActivityScreenLambda20Content is composed inside that
 * scope with the nav controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsLoginActivityScreenLambda20(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    fun invoke(AnimatedContent: AnimatedContentScope, it: NavBackStackEntry) {
        // Any viewModel() lookup in the content resolves against this owner rather than the back
        // stack entry's own store.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
        ) {
            UdsLoginActivityScreenLambda20Content(
                navController = navController,
                isDarkModeState = isDarkModeState,
            ).invoke()
        }
    }
}
