package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun loadingStateInstance() {
    // Shows only the Loading state; tapping pause does nothing because the callback is empty.
    ediDeviceManagementContent(
        navController = rememberNavController(),
        uiState = EdiDeviceManagementUiState.Loading,
        isPaused = false,
        onClickPause = {}
    )
}
