/*
 * Supplies a navigation destination's body as a four-argument function. Each call renders
 * EdiCertificationScreen with the held controller and the composer it receives, and ignores the
 * animation scope, back-stack entry and integer argument.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.edi.EdiCertificationScreen

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// Navigation destination content that shows the EDI certification screen.
internal class UdsActivityScreenLambda274(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer?, int: Int) {
        // The State object is held and passed to isDarkMode on every call, not read once at
        // construction.
        EdiCertificationScreen(navController = navController, isDarkMode = isDarkMode(isDarkModeState = isDarkModeState), null, composer = composer, 0, 4)
    }
}
