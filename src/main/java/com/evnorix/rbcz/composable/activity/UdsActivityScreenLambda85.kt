/*
 * Wraps a navigation route's content so that view model lookups inside the building savings
 * consent screen resolve against the supplied store owner, then hands drawing to the inner class.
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
 * NavHost route content from [UdsActivityScreen] that provides the given view model store owner
 * to the building savings consent screen.
 */
internal class UdsActivityScreenLambda85(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // View models requested below are scoped to this owner instead of the back stack entry
        // that NavHost normally supplies, so removing the provider changes which instance the
        // screen receives.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner
        ) {
            // The State object itself is passed on, not its value, so the inner composable reads
            // it and recomposes when it changes.
            UdsActivityScreenLambda85Inner(
                navController = navController,
                isDarkModeState = isDarkModeState
            ).invoke()
        }
    }
}
