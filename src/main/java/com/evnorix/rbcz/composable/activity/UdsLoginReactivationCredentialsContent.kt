/*
 * Holds a navigation controller and renders the reactivation credentials screen with it when
 * called.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationCredentialsScreen

class UdsLoginReactivationCredentialsContent(
    private val navController: RbNavHostController,
) {

    /**
     * As operator invoke, an instance is called directly like a composable function.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ReactivationCredentialsScreen(navController)
    }
}
