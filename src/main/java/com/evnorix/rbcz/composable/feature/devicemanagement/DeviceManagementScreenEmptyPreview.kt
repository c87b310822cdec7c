package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@RbczComponentPreviews
@Composable
private fun DeviceManagementScreenEmptyPreview() {
    // A fresh nav controller fills the navigator parameter; the Empty state renders with the hint
    // banner visible.
    deviceManagementContent(
        navigator = rememberNavController(),
        uiState = DeviceManagementUiState.Empty,
        showHintBanner = true,
        onShowHintBannerChanged = {},
        onClose = {},
    )
}
