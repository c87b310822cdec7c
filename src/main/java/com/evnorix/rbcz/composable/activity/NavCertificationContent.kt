/*
 * Renders the AML certification screen as a navigation destination, passing it the shared
 * controller and current dark-mode setting.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.amlform.AmlCertificationScreen

class NavCertificationContent(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) {

    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Reading the state value here makes this content recompose when dark mode changes.
        AmlCertificationScreen(navController, isDarkModeState.value)
    }
}
