package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composable

/**
 * Content showing the activation intro screen with its first parameter left at its default.
 */
internal val invokeActivateContent: @Composable () -> Unit = {
    DeviceActivationIntroActivateScreen(isPreview = false)
}
