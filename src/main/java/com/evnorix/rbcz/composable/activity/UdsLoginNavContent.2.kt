package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroActivateScreen

// Destination content that scopes its view models to the given owner.
fun udsLoginNavContent(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>
): @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    return {
        // View models created inside resolve against this owner rather than the back stack entry,
        // so the entry passed in is not used for scoping.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // Reading the state here recomposes the screen when dark mode changes.
            ActivationSpbIntroActivateScreen(navController, isDarkModeState.value)
        }
    }
}
