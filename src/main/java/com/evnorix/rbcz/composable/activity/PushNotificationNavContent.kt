/*
 * Renders the push-notification certification activation screen as a navigation destination,
 * passing the stored nav controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.notifications.PushNotificationActivateCertificationScreen

class PushNotificationNavContent(private val navController: RbNavHostController, private val isDarkModeState: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading value here recomposes the screen whenever the dark-mode state changes.
        PushNotificationActivateCertificationScreen(navController, isDarkModeState.value)
    }
}
