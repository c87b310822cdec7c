/*
 * Renders the category offers screen as a navigation route body, passing it the shared navigation
 * controller and a dark-mode setting.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.alloffers.CategoryOffersScreen

/** Navigation destination content that shows the category offers screen. */
class CategoryOffersContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the certification route, the dark-mode State goes through isDarkMode before
        // reaching the screen; scope and entry go unused.
        CategoryOffersScreen(
            controller = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
