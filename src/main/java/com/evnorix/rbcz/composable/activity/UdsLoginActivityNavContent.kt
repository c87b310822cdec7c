package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationInfoScreen

internal class UdsLoginActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    /**
     * Matches the navigation-compose destination content signature, so an instance can be passed
     * directly as a route's content.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // View models created inside resolve against this owner rather than the back stack entry,
        // so they outlive this destination and are shared with anything else using the same owner.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            RbKeyReactivationInfoScreen(
                navController = navController,
                isDarkMode = isDarkMode(isDarkModeState)
            )
        }
    }
}
