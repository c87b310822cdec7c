/*
 * Supplies the body of a navigation destination as a four-argument function; each call renders the
 * device management call warning screen using only the held controller and dark mode state,
 * leaving the scope, back stack entry, composer and int untouched.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementCallWarningScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class UdsActivityScreenLambda286(private val navController: RbNavHostController, private val darkModeState: State<Boolean>) :
    Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer?, integer: Int) {
        // Reading the state's value here, not in the constructor, passes the dark mode setting
        // current at each invocation.
        DeviceManagementCallWarningScreen(navController, darkModeState.value)
    }
}
