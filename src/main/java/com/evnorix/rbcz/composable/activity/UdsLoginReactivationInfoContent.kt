/*
 * Holds a navigation controller and renders the reactivation info screen with it when called.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationInfoScreen

class UdsLoginReactivationInfoContent(
    private val navController: RbNavHostController,
) {

    /**
     * Called as a function, the instance draws the info screen and hands it the stored controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ReactivationInfoScreen(navController)
    }
}
