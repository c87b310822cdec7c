package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun emptyStatePreview() {
    // rememberNavController must run during composition, so this call has to stay inside a
    // Composable.
    ediDeviceManagementContent(
        navController = rememberNavController(),
        uiState = EdiDeviceManagementUiState.Empty,
        isPaused = false,
        onClickPause = {}
    )
}
