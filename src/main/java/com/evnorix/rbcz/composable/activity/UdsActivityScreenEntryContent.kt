/*
 * Shows the activity screen's content for a navigation destination. It provides a view model store
 * owner passed into the constructor through the composition locals, overriding the one the
 * enclosing composition provides.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsActivityScreenEntryContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View models looked up by the content below are scoped to the injected owner, not to the
        // entry.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
        ) {
            UdsActivityScreenContent(navController = navController)
        }
    }
}
