/*
 * Hosts the replacement card address step as a navigation destination whose Content passes the
 * controller it was built with to the address screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestAddressScreen

/**
 * Renders the replacement card request address screen.
 */
internal class ReplacementCardAddressContent(
    private val navController: RbNavHostController
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The address screen receives only the controller, so it gets no theme flag.
        ReplacementCardRequestAddressScreen(navController = navController)
    }
}
