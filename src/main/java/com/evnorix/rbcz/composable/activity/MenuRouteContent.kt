/*
 * Wraps MenuScreen as the body of a navigation destination. The controller given at construction
 * is kept and handed unchanged to MenuScreen each time Content composes.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.menu.MenuScreen

class MenuRouteContent(private val navController: RbNavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        MenuScreen(navController = navController)
    }
}
