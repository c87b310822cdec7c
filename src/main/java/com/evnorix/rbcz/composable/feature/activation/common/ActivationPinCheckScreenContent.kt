package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.pin.PinScreen

import cz.rb.app.smartphonebanking.R

/**
 * The caller's onValidate does the check; this screen only shows its outcome through
 * showErrorAlert.
 */
@Composable
fun ActivationPinCheckScreenContent(
    navController: NavHostController,
    header: String? = stringResource(id = R.string.activation_header),
    pin: String,
    topBarProgress: Float? = null,
    onPinChanged: (String) -> Unit,
    showErrorAlert: Boolean,
    onValidate: () -> Unit,
    onResetError: () -> Unit
) {
    // showErrorAlert feeds both showError and isError, so the mismatch message and the error state
    // always toggle together.
    PinScreen(
        header = header,
        progress = topBarProgress,
        headerLabel = stringResource(id = R.string.MT_activation_screen5_text),
        buttonLabel = stringResource(id = R.string.activation_button_spin_confirm),
        errorMessage = stringResource(id = R.string.MT_activation_warning_spin_no_match),
        code = pin,
        onCodeChanged = onPinChanged,
        controller = navController,
        onMainButtonClicked = onValidate,
        showError = showErrorAlert,
        isError = showErrorAlert,
        onResetError = onResetError
    )
}

@Composable
@Preview
private fun ActivationPinCheckScreenPreview() = designSystemTheme {
    // An empty pin with no error renders the initial, untouched state.
    ActivationPinCheckScreenContent(
        navController = rememberNavController(),
        pin = "",
        onPinChanged = {},
        showErrorAlert = false,
        onValidate = {},
        onResetError = {}
    )
}
