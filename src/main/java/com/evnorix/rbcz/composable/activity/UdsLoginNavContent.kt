package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.pinScreen

/**
 * Navigation destination content that shows the online activation PIN screen,
 * with view models scoped to the given [viewModelStoreOwner].
 */
internal class UdsLoginNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Overrides the owner that navigation gives this destination, so view models that
        // pinScreen requests come from viewModelStoreOwner instead of the NavBackStackEntry, and
        // live as long as that owner does.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            pinScreen(navController)
        }
    }
}
