/*
 * Stores a navigation controller and, through its composable invoke operator, renders
 * SpokActivationScreen with that controller for a back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokActivationScreen

internal class SpokActivationDestination(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        SpokActivationScreen(navController)
    }
}
