/*
 * Renders the device management content fixed in its empty state, with EDI reported as not
 * installed.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun emptyStatePreview() {
    // Only the state differs from the loading composable.
    EdiDeviceManagementContent(
        navController = rememberNavController(),
        state = EdiDeviceManagementUiState.Empty,
        isEdiInstalled = false,
        onInstallEdi = {}
    )
}
