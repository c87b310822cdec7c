package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SplashGooglePayIntroBoxLambda {

    /**
     * Shows the Google Pay intro content in the current system theme.
     */
    @Composable
    fun renderBody(
        boxScope: BoxScope,
        scrollState: ScrollState?,
    ) {
        ShowSplashGooglePayIntroContent(isDarkMode = isSystemInDarkTheme())
    }
}
