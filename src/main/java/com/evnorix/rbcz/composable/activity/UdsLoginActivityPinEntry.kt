/*
 * Supplies the body of a navigation destination: calling an instance shows the reactivation PIN
 * screen under an injected ViewModel store owner and hands it the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationPinScreen

/**
 * Navigation destination content of the UDS login activity screen.
 *
 * Renders [RbKeyReactivationPinScreen] with [viewModelStoreOwner] provided
 * as the local ViewModel store owner.
 */
internal class UdsLoginActivityPinEntry(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {

        // Inside this block, ViewModels the screen obtains through LocalViewModelStoreOwner are
        // scoped to the injected owner instead of the owner that NavHost would otherwise provide
        // for the back stack entry.
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
        ) {
            RbKeyReactivationPinScreen(
                navController,
            )
        }
    }

}
