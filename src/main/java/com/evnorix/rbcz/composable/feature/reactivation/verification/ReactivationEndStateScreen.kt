package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import cz.rb.app.smartphonebanking.R

/**
 * Reactivation validation-failure end state. It reuses the identity screen title, passes only a
 * main button, and leaves its action entirely to onMainButtonClicked.
 */
@Composable
fun ValidationErrorEndState(
    isDarkMode: Boolean,
    onMainButtonClicked: () -> Unit
) = ErrorScreenWithFooterButtons(
    isDarkMode = isDarkMode,
    screenTitle = stringResource(id = R.string.spb_reactivation_identity_title),
    heading = stringResource(id = R.string.spb_reactivation_error_validation_endstate_heading),
    text = stringResource(id = R.string.spb_reactivation_error_validation_endstate_text),
    mainButtonLabel = stringResource(id = R.string.spb_reactivation_error_validation_endstate_button),
    onMainButtonClicked = onMainButtonClicked
)
