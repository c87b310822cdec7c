/*
 * Renders the device management content fixed in its loading state, with EDI reported as not
 * installed.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun loadingStateInstance() {
    // The install action is a no-op here.
    EdiDeviceManagementContent(
        navController = rememberNavController(),
        state = EdiDeviceManagementUiState.Loading,
        isEdiInstalled = false,
        onInstallEdi = {}
    )
}
