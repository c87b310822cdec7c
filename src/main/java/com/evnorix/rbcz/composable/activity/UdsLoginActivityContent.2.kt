package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationPinScreen

class UdsLoginActivityContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // View models created inside the screen are scoped to the supplied owner instead of this
        // back stack entry, so their lifetime follows that owner.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            ActivationOnlineRegistrationPinScreen(navController)
        }
    }

}
