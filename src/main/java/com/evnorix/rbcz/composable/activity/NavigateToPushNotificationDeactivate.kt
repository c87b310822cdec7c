/*
 * Supplies the content lambda for a navigation destination that shows the push notification
 * deactivation certification screen, handing it the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.notifications.PushNotificationDeactivateCertificationScreen

/**
 * The State object is passed in unread and only read inside the lambda, so each composition gets
 * the current dark-mode value.
 */
private fun NavigateToPushNotificationDeactivate(
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PushNotificationDeactivateCertificationScreen(
        navController = navController,
        isDarkMode = isDarkModeState.value
    )
}
