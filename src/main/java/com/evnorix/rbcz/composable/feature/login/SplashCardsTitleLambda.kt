/*
 * Shows the cards splash screen in a non-scrolling RbScaffold with a back arrow, no close button
 * and a string-resource header, and fills its body from SplashCardsContentLambda with the
 * scaffold's receiver and scroll state.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

object SplashCardsTitleLambda {
    /**
     * As an operator invoke, callers compose this screen by writing SplashCardsTitleLambda().
     */
    @Composable
    operator fun invoke() {
        RbScaffold(
            isBackArrowEnabled = true,
            isCloseEnabled = false,
            scrollable = false,
            title = stringResource(R.string.googlepay_splashscreen_cards_header),
            topBarUtilityContent = { SplashCardsTopBarUtilityLambda() }
        ) { scrollState ->
            SplashCardsContentLambda.renderContent(this, scrollState)
        }
    }
}
