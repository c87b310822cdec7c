/*
 * Adapts the new-tips wizard screen into a composable invoke operator, handing it the nav
 * controller and a dark-mode flag derived from shared state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.tips.NewTipsWizardScreen

internal class NewTipsWizardEntry(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flag is derived again from the state holder on every invoke, rather than fixed when
        // the entry is built.
        NewTipsWizardScreen(navController, isDarkMode(isDarkModeState))
    }
}
