/*
 * Shows the device management content in its Loading state as a light-theme preview.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.utils.LightThemePreview

@LightThemePreview
@Composable
private fun DeviceManagementScreenLoadingPreview() {
    // rememberNavController gives a controller tied to this composition, and the empty callbacks
    // mean no action in the preview has an effect.
    deviceManagementContent(
        navController = rememberNavController(),
        uiState = DeviceManagementUiState.Loading,
        showRbKeyWarning = false,
        onRbKeyDisable = {},
        onShowRbKeyWarningChange = {},
    )
}
