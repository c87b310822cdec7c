/*
 * Wraps the credit card bonus certification screen as a callable taking an animated content scope,
 * a back stack entry, a composer and an int, the parameter shape of a navigation destination's
 * content. The navigation controller, view model and dark-mode state are captured at construction
 * and handed to the screen on each call.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.bonuses.CreditCardBonusCertificationScreen
import kotlin.jvm.functions.Function4

// Navigation destination content showing the credit card bonus certification screen.
internal class UdsActivityScreenContent171(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * Every argument is ignored, so the output depends only on the captured fields.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The dark-mode flag is read from the delegate on each invocation rather than stored as a
        // Boolean at construction.
        CreditCardBonusCertificationScreen(
            navController = navController,
            udsActivityViewModel = viewModel,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
