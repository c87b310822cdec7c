/*
 * Renders the mobility summary screen as a four-argument function object whose signature matches
 * Navigation Compose destination content, so a navigation graph can hold it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.mobility.MobilitySummaryScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda261(private val navController: RbNavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The scope, entry, composer and change flags go unused; only the controller captured at
        // construction is passed on to the screen.
        MobilitySummaryScreen(
            navController = this@UdsActivityScreenLambda261.navController
        )
    }
}
