/*
 * Hosts a navigation destination's content under a supplied ViewModelStoreOwner, so the inner
 * login screen shares that owner's view models. The captured controller and dark-mode state pass
 * straight through.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsLoginActivityScreenLambda10(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // View model lookups inside read LocalViewModelStoreOwner, so this override points them at
        // the shared owner instead of the back stack entry.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            UdsLoginActivityScreenLambda10Inner(navController = navController, isDarkMode = isDarkMode)
        }
    }
}
