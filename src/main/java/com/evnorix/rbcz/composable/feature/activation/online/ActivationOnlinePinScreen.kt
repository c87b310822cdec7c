/*
 * Shows the PIN entry step of online activation, with ActivationOnlineViewModel holding the PIN.
 * Each edit goes to setPin, and the pin LiveData feeds the value back into PinScreen.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationOnlinePinScreen(
    navController: NavHostController,
    viewModel: ActivationOnlineViewModel = hiltViewModel(),
) {
    // The empty-string initial value is what the state holds until the LiveData emits, and the
    // non-null assertion below relies on it.
    val pinState = viewModel.pin.observeAsState("")
    // validate ignores the PIN and only navigates to certification. The error flag is fixed to
    // false and its callback does nothing.
    PinScreen(
        topTitle = stringResource(R.string.activation_header_activation),
        title = stringResource(R.string.MT_activation_screen4_text),
        buttonText = stringResource(
            R.string.activation_button_continue,
        ),
        pin = pinState.value!!,
        onPinChanged = { viewModel.setPin(it) },
        showPinError = false,
        onErrorAlertDisappears = {},
        validate = { navController.navigateTo(NavigationScreen.ActivationOnlineCertification) },
        navController = navController,
    )
}
