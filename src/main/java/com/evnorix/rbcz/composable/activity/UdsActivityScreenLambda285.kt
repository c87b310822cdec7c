/*
 * Supplies the body of a navigation destination as a four-argument function; each call renders the
 * device activation delete certification screen using only the held controller and dark mode
 * state, leaving the scope, back stack entry, composer and int untouched.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.delete.DeviceActivationDeleteCertificationScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda285(private val navController: RbNavHostController, private val darkModeState: State<Boolean>) :
    Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer?, integer: Int) {
        // The state's value is read on every invocation, so the screen gets the current dark mode
        // setting rather than one fixed when this object was built.
        DeviceActivationDeleteCertificationScreen(navController, darkModeState.value)
    }
}
