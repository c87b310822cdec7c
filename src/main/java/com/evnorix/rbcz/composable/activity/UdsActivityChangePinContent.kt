/*
 * Holds a navigation controller and, when invoked as a composable inside an AnimatedContentScope,
 * draws the screen that asks for the current PIN.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.pin.ChangePinCurrentPinScreen

class UdsActivityChangePinContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // Hands over the controller given at construction, so this screen navigates through that
        // instance.
        ChangePinCurrentPinScreen(navController)
    }
}
