/*
 * Implements the animated navigation destination function type so an instance can serve as a
 * destination body; its scope and back stack entry arguments go unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content that provides the given ViewModelStoreOwner
 * to the dark mode aware UDS login content.
 */
internal class UdsLoginAnimatedContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // ViewModels looked up below resolve against the supplied owner instead of the one the
        // surrounding composition provides.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // The State object itself is handed on, not its current value.
            UdsLoginDarkModeContent(navController, isDarkMode)
        }
    }
}
