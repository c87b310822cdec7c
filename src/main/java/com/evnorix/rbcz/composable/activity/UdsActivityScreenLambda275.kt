/*
 * Supplies a navigation destination's body as a four-argument function that renders
 * DeviceManagementSelectScreen with the held controller and forwards only the received composer.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementSelectScreen

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the device management selection screen.
internal class UdsActivityScreenLambda275(private val navController: RbNavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer?, int: Int) {
        // Nothing from the back-stack entry is read, so every visit renders this screen the same
        // way.
        DeviceManagementSelectScreen(navController = navController, composer = composer, 0)
    }
}
