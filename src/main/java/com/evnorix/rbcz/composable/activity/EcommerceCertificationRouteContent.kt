/*
 * Supplies navigation destination content for the e-commerce certification screen, passing it the
 * navigation controller and a dark mode flag taken from the shared state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.ecommerce.EcommerceCertificationScreen

/**
 * The back stack entry is unused, and isDarkMode is called inside the composable body, so the flag
 * is computed again on each composition.
 */
private fun ecommerceCertificationRouteContent(
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    EcommerceCertificationScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeState),
    )
}
