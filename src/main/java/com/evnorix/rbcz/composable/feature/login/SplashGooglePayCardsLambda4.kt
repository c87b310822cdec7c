/*
 * Shows the Google Pay splash cards screen in RbScaffold, with a visible top bar, no up
 * navigation, no loading state and a title taken from a string resource.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.RbScaffold

import cz.rb.app.smartphonebanking.R

internal object SplashGooglePayCardsLambda4 {
    @Composable
    operator fun invoke() {
        RbScaffold(
            topBarVisible = true,
            navigateUp = false,
            loading = false,
            title = stringResource(R.string.googlepay_splashscreen_cards_header),
            boxScope = SplashGooglePayCardsSingletons.boxLambda,
            content = SplashGooglePayCardsSingletons.boxScrollLambda,
        )
    }
}
