package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * The third step of online activation: the registration PIN the bank gave with the activation code.
 * Confirming creates the activation with both ([ActivationOnlineViewModel.activateWithPin]); once it
 * is created (loading), the user chooses the PIN; a refusal shows its message.
 */
@Composable
fun ActivationOnlineRegistrationPinScreen(
    navController: NavHostController,
    viewModel: ActivationOnlineViewModel = hiltViewModel(),
) {
    var registrationPin by rememberSaveable { mutableStateOf("") }
    val dialogVisible by viewModel.dialogVisible.observeAsState(false)
    val activationCreated by viewModel.loading.observeAsState(false)
    val activationFailed by viewModel.inProgress.observeAsState(false)
    val statusMessage by viewModel.statusMessage.observeAsState("")

    LaunchedEffect(activationCreated) {
        if (activationCreated) {
            viewModel.loading.value = false
            navController.navigateTo(NavigationScreen.ActivationOnlinePin)
        }
    }

    PinScreen(
        topTitle = stringResource(R.string.activation_header_activation),
        title = stringResource(R.string.activation_online_form2_text),
        buttonText = stringResource(R.string.activation_online_button_confirm),
        pin = registrationPin,
        onPinChanged = { registrationPin = it },
        validate = { viewModel.activateWithPin(registrationPin) },
        loading = dialogVisible,
        showPinError = activationFailed,
        showErrorAlert = activationFailed,
        errorAlertMessage = statusMessage,
        onErrorAlertDisappears = { viewModel.resetErrors() },
        navController = navController,
    )
}
