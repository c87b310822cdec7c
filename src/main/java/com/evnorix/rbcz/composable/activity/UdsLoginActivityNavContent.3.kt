package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content that provides [viewModelStoreOwner] to [UdsLoginActivityContent].
 * */
internal class UdsLoginActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Overrides the back-stack entry's owner, so viewModel() lookups inside the content share
        // this owner's ViewModels instead of ones scoped to this destination.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            UdsLoginActivityContent(navController, isDarkMode)
        }
    }
}
