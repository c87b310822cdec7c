/*
 * Renders the banner form certification screen as a navigation route body, passing it the shared
 * navigation controller and the dark-mode State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.banners.BannerFormCertificationScreen

/** Navigation destination content that shows the banner form certification screen. */
class BannerFormCertificationContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The State object itself is handed over, leaving the screen to read its current value;
        // scope and entry go unused.
        BannerFormCertificationScreen(
            navController = navController,
            isDarkModeState = isDarkModeDelegate
        )
    }
}
