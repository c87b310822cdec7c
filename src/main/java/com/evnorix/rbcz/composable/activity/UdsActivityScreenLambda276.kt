/*
 * Navigation destination body that takes an animation scope and back stack entry but shows the
 * device management screen using only the given nav controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementScreen

@Composable
fun UdsActivityScreenLambda276(
    navController: RbNavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DeviceManagementScreen(navController)
}
