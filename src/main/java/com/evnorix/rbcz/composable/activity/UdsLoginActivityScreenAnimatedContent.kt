/*
 * Wraps the login screen's provided content so that view models requested inside it come from the
 * supplied store owner rather than the surrounding composition's owner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@Composable
internal fun UdsLoginActivityScreenAnimatedContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {
    // Inside this block, viewModel() lookups resolve against viewModelStoreOwner, so those view
    // models live as long as that owner, not the default local one.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        UdsLoginActivityScreenProvidedContent(
            navController = navController,
            isDarkModeState = isDarkModeState
        )
    }
}
