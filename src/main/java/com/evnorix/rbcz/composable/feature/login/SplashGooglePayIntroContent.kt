/*
 * Draws the skip and main buttons in a column, in that order, starting from the top of the space
 * it is given. The column gets no modifier, so it takes only the size its buttons need. This
 * differs from the full-size, bottom-aligned columns in SplashGooglePayCardsScreenSingletons.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

internal object SplashGooglePayIntroContent {
    @Composable
    fun buildIntroContent(scope: BoxScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Emitted before the main button, so it appears above it.
            ScaffoldSubButton(text = stringResource(R.string.googlepay_splashscreen_button_skip)) {}

            ScaffoldMainButton(text = stringResource(R.string.googlepay_splashscreen_button)) {}
        }
    }
}
