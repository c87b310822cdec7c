/*
 * Supplies the device activation detail screen as the body of a navigation destination, passing it
 * only the held navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.detail.DeviceActivationDetailScreen

internal class UdsActivityDetailRoute(
    private val navController: RbNavHostController,
) {

    /**
     * Accepts the animation scope and back stack entry but does not use them.
     */
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeviceActivationDetailScreen(navController = navController)
    }

}
