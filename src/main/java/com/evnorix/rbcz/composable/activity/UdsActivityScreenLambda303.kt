/*
 * Renders the branch picker as a navigation destination, passing along the controller captured
 * when the class was built.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.common.dialog.branches.branchPickerScreen

/**
 * Built once with the controller; invoke takes the scope and entry its caller supplies each time.
 */
internal class UdsActivityScreenLambda303(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        branchPickerScreen(navController = navController)
    }
}
