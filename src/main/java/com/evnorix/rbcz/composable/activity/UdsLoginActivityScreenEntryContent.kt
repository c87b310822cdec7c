/*
 * Renders the navigation host content with view models scoped to a caller-supplied
 * ViewModelStoreOwner instead of the ambient one.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@Composable
fun UdsLoginActivityScreenEntryContent(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Inside this block, view model lookups that read LocalViewModelStoreOwner resolve against
    // viewModelStoreOwner.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        NavHostContent(navController)
    }
}
