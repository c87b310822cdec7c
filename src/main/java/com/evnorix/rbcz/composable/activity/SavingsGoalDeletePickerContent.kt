/*
 * Wraps the savings goal delete picker screen in a composable callable that takes an animation
 * scope and a back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDeletePickerScreen

/**
 * Keeps one controller so every invocation gives the screen the same instance.
 */
internal class SavingsGoalDeletePickerContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SavingsGoalDeletePickerScreen(navController)
    }
}
