/*
 * Renders a reactivation end-state error screen by passing fixed string resources, the caller's
 * dark-mode flag and its click callback to the shared error-with-footer layout.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import cz.rb.app.smartphonebanking.R

/**
 * Only the primary button is set, and its callback is passed through unchanged, so what happens
 * after the click is decided by the caller.
 */
@Composable
fun ValidationErrorEndState(
    isDarkMode: Boolean,
    onMainButtonClicked: () -> Unit
) = ErrorScreenWithFooterButtons(
    isDarkMode = isDarkMode,
    title = stringResource(id = R.string.spb_reactivation_identity_title),
    header = stringResource(id = R.string.spb_reactivation_error_validation_endstate_heading),
    message = stringResource(id = R.string.spb_reactivation_error_validation_endstate_text),
    primaryButtonText = stringResource(id = R.string.spb_reactivation_error_validation_endstate_button),
    onPrimaryButtonClick = onMainButtonClicked
)
