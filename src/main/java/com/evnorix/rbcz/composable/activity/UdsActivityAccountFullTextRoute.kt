/*
 * Binds a navigation controller to a route object whose composable invoke renders the account
 * full-text screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.AccountFullTextScreen

internal class UdsActivityAccountFullTextRoute(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The controller stored at construction is the one handed to the screen on every
        // invocation.
        AccountFullTextScreen(navController = navController)
    }
}
