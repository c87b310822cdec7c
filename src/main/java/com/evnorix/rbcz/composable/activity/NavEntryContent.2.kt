package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Every entry rendered through one instance shares the same view model store owner, so view models
 * live as long as that owner, not the entry.
 */
class NavEntryContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View models created by the nested content are scoped to the given store owner.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            NavEntryInnerContent(navController)
        }
    }
}
