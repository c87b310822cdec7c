/*
 * Composes the Google Pay splash screen through RbScaffold, with a back button, a header title
 * from resources and a body from SplashGooglePayIntroBoxContent.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.RbScaffold

import cz.rb.app.smartphonebanking.R

object SplashGooglePayIntroHeaderContent {
    @Composable
    fun renderHeader() {
        RbScaffold(
            headerContent = getBoxContent(),
            backButtonVisible = true,
            headerTitleText = stringResource(id = R.string.googlepay_splashscreen_text_header),
            boxContent = { state -> with(SplashGooglePayIntroBoxContent) { renderContent(state) } }
        )
    }

}
