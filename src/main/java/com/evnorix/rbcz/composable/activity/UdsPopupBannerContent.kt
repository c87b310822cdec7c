/*
 * Renders the popup banner screen as a navigation destination, passing the stored navigation
 * controller and a dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.banners.PopupBannerScreen

internal class UdsPopupBannerContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PopupBannerScreen(
            navController = navController,
            isDarkMode = darkModeState.isDarkMode()
        )
    }
}
