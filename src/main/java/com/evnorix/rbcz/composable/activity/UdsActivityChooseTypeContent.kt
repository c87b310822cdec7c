/*
 * Holds a navigation controller and, when invoked as a composable inside an AnimatedContentScope,
 * draws the activation type-choice screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.activation.ActivationChooseTypeScreen

class UdsActivityChooseTypeContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // Passes the controller received at construction by name, so the type-choice screen
        // navigates through that same instance.
        ActivationChooseTypeScreen(navController = navController)
    }
}
