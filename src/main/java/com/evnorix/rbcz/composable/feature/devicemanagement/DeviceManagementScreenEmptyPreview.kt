/*
 * Shows the device management content in its Empty state as a light-theme preview.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.utils.LightThemePreview

@LightThemePreview
@Composable
private fun DeviceManagementScreenEmptyPreview() {
    // The callbacks are empty lambdas and showRbKeyWarning is false, so the preview shows only the
    // Empty state.
    deviceManagementContent(
        navController = rememberNavController(),
        uiState = DeviceManagementUiState.Empty,
        showRbKeyWarning = false,
        onRbKeyDisable = {},
        onShowRbKeyWarningChange = {},
    )
}
