/*
 * Collects a new PIN for SPB activation: each change is stored through setPin, and the observed
 * pin value is passed back into ActivationPinScreenContent.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.ActivationPinScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationSpbPinScreen(navController: NavHostController, viewModel: ActivationViewModel = hiltViewModel()) {
    // The value is an empty string until the view model emits, and orEmpty turns a null pin into
    // an empty string.
    val pin by viewModel.pin.observeAsState("")

    // Validation does no check here; it only navigates to ActivationSpbPinCheck, where confirmPins
    // is called.
    ActivationPinScreenContent(
        navController = navController,
        header = stringResource(R.string.activation_spb_header_activation),
        pin = pin.orEmpty(),
        null,
        onPinChanged = { viewModel.setPin(it) },
        onValidatePin = { navController.navigateTo(NavigationScreen.ActivationSpbPinCheck) })
}
