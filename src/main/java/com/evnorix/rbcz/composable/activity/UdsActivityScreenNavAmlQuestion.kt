/*
 * Wraps AmlQuestionScreen in an invokable composable that hands the screen the navigation
 * controller captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.wizard.AmlQuestionScreen

internal class UdsActivityScreenNavAmlQuestion(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AmlQuestionScreen(
            controller = navController
        )
    }
}
