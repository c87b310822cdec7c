/*
 * Supplies the RB Club voucher screen as a navigation destination body. It holds the navigation
 * controller and the activity view model given at construction, and passes both to the screen on
 * each composition.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbclub.RbClubVoucherScreen

/**
 * Obsah navigační destinace s obrazovkou voucheru RB Clubu.
 */
internal class UdsActivityVoucherContent(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
) {

    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The arguments are positional, so they bind to the screen's first two parameters in this
        // order.
        RbClubVoucherScreen(navController, viewModel)
    }
}
