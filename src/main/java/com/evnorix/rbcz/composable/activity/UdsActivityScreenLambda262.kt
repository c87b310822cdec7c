/*
 * Renders the mobility PDF screen as a four-argument function object shaped like Navigation
 * Compose destination content, built the same way as the summary-screen wrapper.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.mobility.MobilityPdfScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda262(private val navController: RbNavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The back stack entry is never read, so the screen gets no per-navigation arguments from
        // it, only the navigation controller held by this instance.
        MobilityPdfScreen(
            navController = this@UdsActivityScreenLambda262.navController
        )
    }
}
