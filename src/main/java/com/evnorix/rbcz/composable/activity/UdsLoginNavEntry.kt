/*
 * Shows the UDS login destination in navigation: it installs the given view-model store owner,
 * then renders the login content with the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@Composable
internal fun UdsLoginNavEntry(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
) {
    // Any viewModel() lookup inside this block resolves against viewModelStoreOwner, so those
    // ViewModels live as long as that owner does.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        UdsLoginContent(navController = navController)
    }

}
