/*
 * Renders the branch activation QR screen as navigation destination content, with view models
 * inside it drawn from a fixed store owner instead of the back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchQrScreen

/**
 * Navigation destination content showing the branch activation QR screen,
 * with view models scoped to the given [ViewModelStoreOwner].
 */
class UdsLoginActivityNavEntry(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController
) {
    /**
     * The animation scope and back stack entry are accepted but never read.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Overriding this local makes view model lookups inside the screen resolve against the
        // injected owner.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            ActivationBranchQrScreen(navController)
        }
    }

}
