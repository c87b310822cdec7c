package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview

@DarkThemePreview
@Composable
private fun ReactivationOtpCodePreviewDark() {
    // Passes true to match the dark preview annotation; the light preview passes false.
    designSystemTheme(true) {
        // Shows only the idle, error-free state; the empty lambdas make interactions in the
        // preview do nothing.
        ReactivationOtpCodeScreen(
            lastInitiationCode = ReactivationInitCodePrefix,
            inProgress = false,
            isError = false,
            remainingAttempts = 3,
            checkOtpCode = { },
            gotToCommpleteReactivation = { }
        )
    }
}

@LightThemePreview
@Composable
private fun ReactivationOtpCodePreviewLight() {
    designSystemTheme(false) {
        ReactivationOtpCodeScreen(
            lastInitiationCode = ReactivationInitCodePrefix,
            inProgress = false,
            isError = false,
            remainingAttempts = 3,
            checkOtpCode = { },
            gotToCommpleteReactivation = { }
        )
    }
}
