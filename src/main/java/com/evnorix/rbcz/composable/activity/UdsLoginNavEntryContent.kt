package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.activation.online.activationOnlineIntroScreen

/**
 * Provides no ViewModelStoreOwner, so ViewModel lookups in the intro screen use whichever owner
 * the enclosing composition already supplies.
 */
internal class UdsLoginNavEntryContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        activationOnlineIntroScreen(
            navController = navController,
            isDarkMode = isDarkModeState.isDarkMode()
        )
    }
}
