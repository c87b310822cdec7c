/*
 * Wraps navigation destination screens so each renders with a caller-supplied ViewModelStoreOwner
 * in LocalViewModelStoreOwner. Each class is built with its owner, a nav controller and sometimes
 * a dark-mode State, and its invoke is then used as a destination's composable content.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationInfoScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationCertificationScreen

internal class UdsLoginActivityNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    /**
     * The scope and entry arguments are unused, so view models the screen requests resolve against
     * viewModelStoreOwner rather than being scoped to this back stack entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            RbKeyReactivationInfoScreen(
                navController = navController,
                isDarkMode = isDarkMode(isDarkModeState)
            )
        }
    }
}

class RbKeyReactivationCertificationNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // Unlike the other two, this screen gets no dark-mode input, only the nav controller.
            RbKeyReactivationCertificationScreen(navController)
        }
    }

}

/**
 * Navigation destination content that provides [viewModelStoreOwner] to [UdsLoginActivityContent].
 * */
internal class UdsLoginActivityContentNavContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            // The State itself is passed, not its value, so reading it is left to
            // UdsLoginActivityContent.
            UdsLoginActivityContent(navController, isDarkMode)
        }
    }
}
