/*
 * Renders SavingsGoalNewScreen as a navigation destination body, passing along the navigation
 * controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalNewScreen

internal class UdsActivityScreenLambda331(
    private val navController: RbNavHostController
) {
    /**
     * The animation scope and back stack entry are taken only to fit the destination content
     * signature and are not used.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The screen's second parameter is left at its default value.
        SavingsGoalNewScreen(
            navController = navController
        )
    }
}
