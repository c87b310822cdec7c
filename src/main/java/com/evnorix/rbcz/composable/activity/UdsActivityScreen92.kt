/*
 * Exposes the address-suggestion route as a UdsActivityScreen, which a navigation host can invoke
 * for each back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeAddressSuggestRoute

internal class UdsActivityScreen92(
    private val navController: RbNavHostController,
) : UdsActivityScreen {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the nav controller is passed on, and scope and entry go unused.
        ChangeAddressSuggestRoute(navController)
    }
}
