/*
 * Supplies a reusable composable lambda, run in a BoxScope, that draws the Google Pay splash
 * screen's skip button inside a column.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton

import cz.rb.app.smartphonebanking.R

object SplashGooglePayCardsSkipButtonLambda {
    val SkipButtonContent: @Composable BoxScope.() -> Unit =
        {
            Column {
                // The label is read from string resources, so it follows the device locale.
                ScaffoldSubButton(text = stringResource(id = R.string.googlepay_splashscreen_button_skip), onClick = SkipButtonClick)
            }
        }
}
