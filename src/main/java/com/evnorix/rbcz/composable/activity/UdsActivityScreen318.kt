/*
 * Wraps a navigation controller as a four-argument function that renders the first-action loading
 * screen and passes the controller on. The transition scope, back stack entry and integer argument
 * are dropped.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.FirstActionLoadingScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the first-action loading screen.
internal class UdsActivityScreen318(private val navController: RbNavHostController) : Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer?,
        n: Int
    ) {
        // The second argument is passed as null, and the composer is forwarded unchanged.
        FirstActionLoadingScreen(navController, null, composer, 0, 2)
    }
}
