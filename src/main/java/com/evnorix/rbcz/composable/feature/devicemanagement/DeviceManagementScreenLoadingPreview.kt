package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@RbczComponentPreviews
@Composable
private fun DeviceManagementScreenLoadingPreview() {
    // Renders only the Loading state with the hint banner shown; the no-op callbacks make
    // interactions do nothing.
    deviceManagementContent(
        navigator = rememberNavController(),
        uiState = DeviceManagementUiState.Loading,
        showHintBanner = true,
        onShowHintBannerChanged = {},
        onClose = {},
    )
}
