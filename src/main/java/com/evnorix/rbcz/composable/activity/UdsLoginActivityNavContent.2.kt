package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationCertificationScreen

class UdsLoginActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // View models created in the screen belong to the injected owner rather than to this back
        // stack entry, so their state outlives the destination.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            RbKeyReactivationCertificationScreen(navController)
        }
    }

}
