/*
 * Wraps the activation type choice screen as a navigation destination whose invoke renders it with
 * the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.ActivationChooseTypeScreen

internal class ActivationChooseTypeNavContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Scope and entry go unused; only the controller reaches the screen.
        ActivationChooseTypeScreen(navController)
    }
}
