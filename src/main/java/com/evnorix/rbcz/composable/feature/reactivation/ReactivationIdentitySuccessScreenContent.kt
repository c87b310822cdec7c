/*
 * Shows the reactivation identity success screen with fixed flags and empty callbacks, so bottom
 * button, phone and mail taps do nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun ReactivationIdentitySuccessScreenContent() {
    // The nav controller is created and remembered here, not passed in by a caller.
    ReactivationIdentitySuccessScreen(
        navController = rememberNavController(),
        showLoader = false,
        showBackButton = false,
        startDropUserTrackingScope = true,
        bottomButton = {},
        onPhoneClicked = {},
        onMailClicked = {}
    )
}
