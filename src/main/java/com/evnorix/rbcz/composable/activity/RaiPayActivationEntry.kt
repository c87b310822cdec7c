/*
 * Supplies composable destination content that shows the RaiPay activation certification screen,
 * passing it the navigation controller and the dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.raipay.RaiPayActivationCertificationScreen

/** Navigation destination content that shows the RaiPay activation certification screen. */
class RaiPayActivationEntry(
    private val navController: RbNavHostController,
    private val isDarkMode: State<Boolean>
) {
    /**
     * Reading the State inside the lambda makes the screen recompose when the flag changes; the
     * back stack entry goes unused.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RaiPayActivationCertificationScreen(navController, isDarkMode.value)
    }
}
