/*
 * Shows introScreen for a back stack entry, supplying a held ViewModel store owner, navigation
 * controller and dark-mode state; invoke, an AnimatedContentScope extension, lets an instance be
 * called as composable destination content.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.branch.introScreen

internal class NavGraphContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Overrides LocalViewModelStoreOwner so view models obtained inside introScreen use the
        // held owner rather than the back stack entry.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // Reading the state's value during composition means a dark-mode change recomposes
            // this content.
            introScreen(
                navController = navController,
                isDarkMode = isDarkModeDelegate.value
            )
        }
    }
}
