/*
 * Shows the activation error screen with the caller's message and a single OK button whose click
 * goes straight to onMainButtonClicked.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons

import cz.rb.app.smartphonebanking.R

@Composable
fun showErrorScreen(
    isDarkMode: Boolean,
    errorMessage: String,
    onMainButtonClicked: () -> Unit
) {
    // The header is always the activation title, and only the message varies.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.activation_header),
        message = errorMessage,
        primaryButtonText = stringResource(R.string.general_general_error_ok_button),
        onPrimaryButtonClick = onMainButtonClicked
    )
}
