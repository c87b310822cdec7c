/*
 * Adapts the detail screen into a composable function object of an animation scope and a back
 * stack entry, so it can be used wherever such content lambdas are expected.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rsts.RstsDetailScreen

class RstsDetailContent(
    private val navController: RbNavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and the entry never reach the screen; only the controller given at
        // construction is forwarded.
        RstsDetailScreen(navController = navController)
    }
}
