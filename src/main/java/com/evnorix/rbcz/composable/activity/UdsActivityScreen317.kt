/*
 * Holds a navigation controller and a dark-mode state and, when invoked as a four-argument
 * function, renders the logout screen with both. The transition scope, back stack entry and
 * integer argument are ignored.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dortevik.DortevikLogoutScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the Dortevik logout screen.
internal class UdsActivityScreen317(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * Only the composer is forwarded from these arguments.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        n: Int
    ) {
        // The dark-mode flag is read from the state through isDarkMode() on each invocation rather
        // than stored as a plain value.
        DortevikLogoutScreen(navController, isDarkModeState.isDarkMode(), composer, 0)
    }
}
