/*
 * Wraps UdsLoginActivityScreenContent as a composable destination body; the animation scope and
 * back-stack entry passed to invoke are never read.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsLoginActivityScreenLambda26(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View models requested inside resolve against the injected owner instead of the owner
        // that is current at the call site.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            UdsLoginActivityScreenContent(
                navController = navController,
                isDarkMode = { isDarkMode.value }
            )
        }
    }
}
