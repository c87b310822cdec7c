package com.evnorix.rbcz.composable.feature.devicemanagement.activation

/**
 * Stops the activation when Bluetooth is disabled or not all permissions are granted.
 */
internal suspend fun stopActivationUnlessReady(
    isBluetoothEnabled: Boolean,
    hasAllPermissionsGranted: Boolean,
    viewModel: DeviceActivationViewModel,
) {
    // Either missing condition stops activation; when both hold, nothing is called, so this never
    // starts it.
    if (!isBluetoothEnabled || !hasAllPermissionsGranted) {
        viewModel.stop()
    }
}
