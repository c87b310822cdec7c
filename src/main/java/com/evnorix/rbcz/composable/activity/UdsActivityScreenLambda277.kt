package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.EdiDeviceManagementScreen

/**
 * Same destination shape as its neighbour, but hosts the EdiDeviceManagementScreen variant with
 * the same nav controller.
 */
@Composable
fun UdsActivityScreenLambda277(
    navController: RbNavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    EdiDeviceManagementScreen(navController)
}
