/*
 * Exposes the change-address form route as a UdsActivityScreen, rendered with the held nav
 * controller whenever it is invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.clientcontacts.renderChangeAddressFormRoute

internal class UdsActivityScreen93(
    private val navController: RbNavHostController,
) : UdsActivityScreen {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored, so no navigation arguments from the entry reach the form.
        renderChangeAddressFormRoute(navController)
    }
}
