/*
 * Shows the Google Pay splash screen as a scrollable scaffold with no top bar or up navigation, a
 * resource header title, the intro bottom bar as footer, and intro content following the system
 * theme.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.RbScaffold

import cz.rb.app.smartphonebanking.R

internal object SplashGooglePayIntroTitleLambda {

    @Composable
    operator fun invoke() {
        RbScaffold(
            scrollAvailable = true,
            isTopBarVisible = false,
            navigateUp = false,
            title = stringResource(id = R.string.googlepay_splashscreen_text_header),
            footer = { SplashGooglePayIntroBottomBar() }
        ) {
            // The system dark-mode setting is read during composition, so the content gets the
            // theme that is current when it draws.
            ShowSplashGooglePayIntroContent(isDarkMode = isSystemInDarkTheme())
        }
    }
}
