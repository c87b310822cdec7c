/*
 * Wraps the shared PinScreen for activation, adding fixed activation texts and the continue button
 * label. It passes the pin, its change callback and the validate callback straight through, and
 * always sets loading to false.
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

/**
 * The header defaults to the activation header resource, but a caller may pass null, which reaches
 * PinScreen as a null topTitle.
 */
@Composable
fun ActivationPinScreenContent(
    navController: NavHostController,
    header: String? = stringResource(R.string.activation_header),
    pin: String,
    topBarProgress: Float? = null,
    onPinChanged: (String) -> Unit,
    onValidatePin: () -> Unit,
) {
    PinScreen(
        navController = navController,
        topTitle = header,
        title = stringResource(R.string.MT_activation_screen4_text),
        buttonText = stringResource(R.string.activation_button_continue),
        pin = pin,
        topBarProgress = topBarProgress,
        onPinChanged = onPinChanged,
        loading = false,
        validate = onValidatePin,
    )
}

@Preview
@Composable
private fun ActivationIbPinScreenPreview() {
    designSystemTheme {
        // Uses a fresh nav controller and no-op callbacks, so the preview shows only the layout.
        ActivationPinScreenContent(
            navController = rememberNavController(),
            header = "Header",
            pin = "1234",
            onPinChanged = {},
            onValidatePin = {}
        )
    }
}
