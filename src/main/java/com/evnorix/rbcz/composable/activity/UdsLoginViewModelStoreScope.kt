/*
 * Renders the login content with view models scoped to a supplied store owner instead of the
 * current navigation entry, by overriding LocalViewModelStoreOwner around the content.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

// Navigation destination content that runs under the given view model store owner.
private class UdsLoginViewModelStoreScope(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {
    /**
     * Both the transition scope and the back stack entry are ignored; only the constructor's owner
     * and controller shape the output.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        // Any view model this content looks up resolves against viewModelStoreOwner, because it
        // runs inside the provider.
        UdsLoginViewModelStoreContent(
            navController = navController,
        )
    }
}
