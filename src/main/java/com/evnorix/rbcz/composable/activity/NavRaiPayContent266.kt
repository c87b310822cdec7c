/*
 * Exposes the RaiPay activation screen as a navigation destination body; when invoked, it composes
 * that screen with the shared navigation controller as its only input.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.raipay.RaiPayActivationScreen

internal class NavRaiPayContent266(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RaiPayActivationScreen(navController)
    }
}
