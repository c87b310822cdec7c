/*
 * Navigation entry for the exchange certification screen; it renders showCertificationScreen with
 * the stored controller and a theme flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbexchange.showCertificationScreen

/**
 * The dark-mode setting is kept as a State and resolved through isDarkMode on each invocation, not
 * at construction.
 */
class RbExchangeCertificationEntry(private val navController: RbNavHostController, private val darkModeState: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        showCertificationScreen(navController, isDarkMode(darkModeState))
    }
}
