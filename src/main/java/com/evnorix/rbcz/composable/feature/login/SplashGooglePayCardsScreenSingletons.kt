/*
 * Holds composable lambdas as properties of one object, so each is created once and shared by
 * every caller that reads it. The two content lambdas stack buttons at the bottom of a full-size
 * column inset from the system bars. The lazy item, header and body lambdas draw nothing.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

/**
 * Compose lambda singletons for SplashGooglePayCardsScreen.
 */
internal object SplashGooglePayCardsScreenSingletons {

    val lazyItemLambda: @Composable LazyItemScope.() -> Unit = {}

    /**
     * The Column arguments are positional in Column's own order: modifier, vertical arrangement,
     * horizontal alignment. Bottom pushes the button to the lower edge, and systemBarsPadding
     * keeps it clear of the status and navigation bars.
     */
    val contentLambda: @Composable BoxScope.() -> Unit = {
        Column(
            Modifier.fillMaxSize().systemBarsPadding(),
            Arrangement.Bottom,
            Alignment.Start,
        ) {
            ScaffoldMainButton(stringResource(R.string.googlepay_splashscreen_button)) {}
        }
    }

    /**
     * Receives the scroll state but neither reads it nor emits any UI.
     */
    val headerBoxLambda: @Composable BoxScope.(ScrollState) -> Unit = {}

    val bodyLambda: @Composable () -> Unit = {}

    val headerBoxBuilderLambda: @Composable BoxScope.(ScrollState) -> Unit = {}

    /**
     * Same layout as contentLambda, but with a second button.
     */
    val contentLambda2: @Composable BoxScope.() -> Unit = {
        Column(
            Modifier.Companion.fillMaxSize().systemBarsPadding(),
            Arrangement.Bottom,
            Alignment.Start,
        ) {
            // Emitted first, so under bottom arrangement the skip button sits directly above the
            // main button, which ends up lowest on screen.
            ScaffoldSubButton(stringResource(R.string.googlepay_splashscreen_button_skip)) {}

            ScaffoldMainButton(stringResource(R.string.googlepay_splashscreen_button)) {}
        }
    }

    val bodyLambda2: @Composable () -> Unit = {}
}
