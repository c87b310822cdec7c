/*
 * Shows the PIN entry step of RbKey reactivation. It feeds the view model's confirmPin LiveData
 * into the shared PinScreen and writes each change back through setConfirmPin. Stored PINs are
 * cleared when the screen first composes, and confirming moves on to the certification route.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable fun RbKeyReactivationPinScreen(
    controller: NavHostController,
    model: RbKeyReactivationCertificationViewModel = hiltViewModel(),
) {
    val pinLiveData = model.confirmPin.observeAsState("")

    // Keyed on the model, so clearPins runs once when the screen enters composition and again only
    // if the model instance changes, not on every recomposition.
    LaunchedEffect(model) {
        model.clearPins()
    }

    // validate navigates straight on: no PIN check happens here, and showPinError is fixed to
    // false.
    PinScreen(
        topBarProgress = 0.50f,
        topTitle = stringResource(R.string.activation_header_activation),
        title = stringResource(R.string.MT_activation_screen4_text),
        buttonText = stringResource(R.string.activation_button_continue),
        pin = pinLiveData.value!!,
        onPinChanged = model::setConfirmPin,
        showPinError = false,
        validate = {
            controller.navigate(NavigationScreen.RbKeyReactivationCertification.route)
        },
        onErrorAlertDisappears = { },
        navController = controller,
    )
}
