/*
 * Keeps the navigation controller given at construction, so that invoking an instance from
 * composable code renders the Spok transaction detail screen driven by that same controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokTransactionDetailScreen

/**
 * Composable entry point for the Spok Transaction Detail screen.
 */
class SpokTransactionDetailContent(
    private val navController: RbNavHostController
) {

    /**
     * Neither the animation scope nor the back stack entry is used here, so the screen gets no
     * arguments from the entry and navigates only through the stored controller.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        SpokTransactionDetailScreen(navController = navController)
    }
}
