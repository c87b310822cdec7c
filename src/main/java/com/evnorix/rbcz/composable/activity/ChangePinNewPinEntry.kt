/*
 * Wraps the new-PIN step of changing the PIN as a composable callable that shows
 * ChangePinNewPinScreen with the stored navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.pin.ChangePinNewPinScreen

internal class ChangePinNewPinEntry(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Only the navigation controller is forwarded; nothing from the back stack entry reaches
        // the screen.
        ChangePinNewPinScreen(navController)
    }
}
