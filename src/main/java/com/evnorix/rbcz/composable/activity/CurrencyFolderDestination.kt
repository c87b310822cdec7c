package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.currencyfolder.CurrencyFolderScreen

/**
 * Navigation destination content showing the currency folder screen.
 */
internal class CurrencyFolderDestination(

    /** Controller passed on to the displayed screen. */
    private val navController: RbNavHostController

) {
    /**
     * Matching a destination's content parameters lets this instance be called as that content;
     * the scope and entry are not forwarded, only the controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Display Currency Folder screen composable.
        CurrencyFolderScreen(navController = navController)
    }
}
