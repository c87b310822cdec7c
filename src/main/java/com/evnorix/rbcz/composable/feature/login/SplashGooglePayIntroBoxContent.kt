/*
 * Supplies the Google Pay intro body for a box slot by delegating to
 * ShowSplashGooglePayIntroContent.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SplashGooglePayIntroBoxContent {

    @Composable
    fun BoxScope.renderContent(boxState: ScrollState?) {
        ShowSplashGooglePayIntroContent(false)
    }
}
