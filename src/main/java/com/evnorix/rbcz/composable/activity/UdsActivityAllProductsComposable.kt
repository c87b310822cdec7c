/*
 * Wraps the all-products screen as a navigation destination that is called like a function and
 * hands it the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.AllProductsScreen

class UdsActivityAllProductsComposable constructor(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AllProductsScreen(controller = navController)
    }
}
