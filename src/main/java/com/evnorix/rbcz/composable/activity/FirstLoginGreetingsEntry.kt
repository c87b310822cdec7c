/*
 * Adapts the first-login greetings screen into a composable invoke operator, so a navigation graph
 * can call an instance like a function with only the nav controller forwarded.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.greetings.FirstLoginGreetingsScreen

internal class FirstLoginGreetingsEntry(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        FirstLoginGreetingsScreen(navController)
    }
}
