/*
 * Displays one navigation destination's content inside a composition-local scope that pins view
 * models to the held store owner, passing along the navigation controller and a dark-mode flag
 * taken from the held State. The class keeps these dependencies so that invoke can take the
 * animation scope and back stack entry that destination content receives.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

internal class UdsActivityScreenLambda315(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(
        AnimatedContent: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // View models created inside the content are bound to the given store owner
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // isDarkMode is called during composition, so the flag is read again whenever this
            // content recomposes.
            UdsActivityScreenContent(navController, isDarkMode(isDarkModeDelegate))
        }
    }
}
