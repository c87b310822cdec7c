/*
 * Shows the mobility certification screen as a navigation destination, handing it the navigation
 * controller given at construction and a dark-mode flag that isDarkMode derives from the held
 * state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.mobility.MobilityCertificationScreen

/**
 * Navigation destination content that shows the mobility certification screen.
 */
internal class UdsActivityMobilityContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : UdsActivityContent {

    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The State object is kept instead of a plain Boolean, so the flag is derived again on
        // each composition rather than fixed when this class is built.
        MobilityCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeState)
        )
    }
}
