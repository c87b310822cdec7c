/*
 * Supplies one navigation destination's content: each invocation composes the card PIN screen from
 * the held controller, view model and dark-mode state, and ignores the scope and back-stack entry
 * it receives.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.pin.CardPinScreen
import kotlin.jvm.functions.Function4

internal class UdsActivityScreenLambda176(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeState: State<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * isDarkMode is applied to the state during each invocation, not when the lambda is
     * constructed.
     */
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStack: NavBackStackEntry, innerComposer: Composer?, changed: Int) {
        // Fourth argument left to its default (default mask 8)
        CardPinScreen(navController, viewModel, isDarkMode(isDarkModeState), null, innerComposer, 64, 8)
    }
}
