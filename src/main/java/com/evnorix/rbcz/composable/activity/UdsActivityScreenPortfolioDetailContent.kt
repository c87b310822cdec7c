/*
 * Wraps PortfolioDetailScreen as a callable navigation destination that is bound to a single
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.portfolio.PortfolioDetailScreen

class UdsActivityScreenPortfolioDetailContent(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PortfolioDetailScreen(navController = navController)
    }
}
