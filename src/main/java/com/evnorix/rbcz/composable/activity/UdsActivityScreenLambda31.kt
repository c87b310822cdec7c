/*
 * Captures a navigation controller at construction and, when invoked from a navigation
 * destination, renders the standing order settings screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderSettingsScreen

/**
 * Every invocation hands this same controller instance to the screen.
 */
internal class UdsActivityScreenLambda31(
    private val navController: RbNavHostController,
) {
    @Composable
    fun invoke(
        animatedvisibilityscope: AnimatedContentScope,
        backstackentry: NavBackStackEntry,
    ) {
        StandingOrderSettingsScreen(
            navController,
        )
    }
}
