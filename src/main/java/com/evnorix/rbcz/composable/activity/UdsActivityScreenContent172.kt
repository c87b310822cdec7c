/*
 * Wraps the card limits screen in the same four-argument callable form used for navigation
 * destinations. It captures only a navigation controller and a dark-mode state, and passes no view
 * model.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.limits.CardLimitsScreen
import kotlin.jvm.functions.Function4

// Navigation destination content showing the card limits screen.
internal class UdsActivityScreenContent172(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * The scope, back stack entry, composer and int are all unused, so route arguments never reach
     * the screen.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Dark mode is resolved through isDarkMode from the held State on every invocation.
        CardLimitsScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
