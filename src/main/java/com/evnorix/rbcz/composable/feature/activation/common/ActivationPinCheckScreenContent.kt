/*
 * Fills the shared PinScreen with activation texts for the PIN confirmation step, while the caller
 * holds the PIN and the error flag. Typed digits go out through onPinChanged and confirmation
 * through onValidate. onResetError runs when the mismatch alert disappears, so the caller can
 * clear showErrorAlert.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.pin.PinScreen

import cz.rb.app.smartphonebanking.R

@Composable
fun pinCheckScreenContent(
    navController: NavHostController,
    header: String? = stringResource(id = R.string.activation_header),
    pin: String,
    topBarProgress: Float? = null,
    onPinChanged: (String) -> Unit,
    showErrorAlert: Boolean,
    onValidate: () -> Unit,
    onResetError: () -> Unit
) {
    // The one showErrorAlert flag drives both the mismatch alert and the PIN field's error state,
    // so both appear and clear together.
    PinScreen(
        topTitle = header,
        topBarProgress = topBarProgress,
        title = stringResource(id = R.string.MT_activation_screen5_text),
        buttonText = stringResource(id = R.string.activation_button_spin_confirm),
        errorAlertMessage = stringResource(id = R.string.MT_activation_warning_spin_no_match),
        pin = pin,
        onPinChanged = onPinChanged,
        navController = navController,
        validate = onValidate,
        showErrorAlert = showErrorAlert,
        showPinError = showErrorAlert,
        onErrorAlertDisappears = onResetError
    )
}

/**
 * Renders an empty PIN with no error and no-op callbacks inside the design-system theme.
 */
@Composable
@Preview
private fun ActivationPinCheckScreenPreview() = designSystemTheme {
    pinCheckScreenContent(
        navController = rememberNavController(),
        pin = "",
        onPinChanged = {},
        showErrorAlert = false,
        onValidate = {},
        onResetError = {}
    )
}
