/*
 * Renders a navigation destination inside a scope where LocalViewModelStoreOwner is replaced by
 * the owner given at construction, so ViewModels below come from that store instead of the back
 * stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

// Back stack entry content; provides the given ViewModelStoreOwner to the nested content
class UdsLoginScreenBackStackContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    /**
     * The entry parameter is never read, so every entry rendered through one instance shares the
     * same ViewModel store.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            UdsLoginScreenProvidedContent(
                navController = navController,
                isDarkModeDelegate = isDarkModeDelegate
            )
        }
    }
}
