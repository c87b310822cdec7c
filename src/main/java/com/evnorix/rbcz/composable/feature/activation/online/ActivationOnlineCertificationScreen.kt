/*
 * Shows the PIN-confirmation step of online activation, driven by LiveData observed from
 * ActivationOnlineViewModel. Each value is collected into Compose state, so any emission
 * recomposes the screen. One branch picks the view: the shared success screen, a private error
 * screen, or the PIN entry form. Typed digits and the confirm action go back to the view model,
 * which updates the flags observed here.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationOnlineCertificationScreen(
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    viewModel: ActivationOnlineViewModel = hiltViewModel(),
) {
    // Each observeAsState default applies until its LiveData first emits. confirmPin can still be
    // null after that, which is why orEmpty is applied when it is passed to the PIN screen.
    val confirmPin by viewModel.confirmPin.observeAsState("")
    val pinMismatch by viewModel.pinMismatch.observeAsState(false)
    val codeValid by viewModel.codeValid.observeAsState(false)
    val codeInvalid by viewModel.codeInvalid.observeAsState(false)
    val dialogVisible by viewModel.dialogVisible.observeAsState(false)
    val statusMessage by viewModel.statusMessage.observeAsState("")
    // The error screen's button navigates to this destination. It is the intro screen until the
    // view model emits another.
    val navigationScreen by viewModel.navigationScreen.observeAsState(NavigationScreen.ActivationOnlineIntro)

    // Success is checked before failure, so if both flags are true only the success screen
    // appears.
    if (codeValid) {
        showSuccessScreen(activityViewModel, isDarkMode, false)
    } else if (codeInvalid) {
        ShowErrorScreen(navController, isDarkMode, statusMessage, navigationScreen)
    } else {
        // pinMismatch drives both the field error and the alert, and dialogVisible is passed as
        // the loading flag.
        PinScreen(
            topTitle = stringResource(R.string.activation_header_activation),
            title = stringResource(R.string.MT_activation_screen5_text),
            buttonText = stringResource(R.string.activation_button_spin_confirm),
            pin = confirmPin.orEmpty(),
            onPinChanged = {
                viewModel.setConfirmPin(it)
            },
            navController = navController,
            validate = { viewModel.confirmPins() },
            loading = dialogVisible,
            showPinError = pinMismatch,
            showErrorAlert = pinMismatch,
            errorAlertMessage = stringResource(R.string.MT_activation_warning_spin_no_match),
            onErrorAlertDisappears = { viewModel.resetErrors() }
        )
    }
}

/**
 * Builds the failed-activation result screen from fixed strings, taking only the message and the
 * button's target from the caller.
 */
@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    errorMessage: String,
    mainButtonNavigationScreen: NavigationScreen
) {
    ErrorScreen(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.activation_header),
        title = stringResource(R.string.activation_online_result_nok),
        // Falls back to the generic failure text when no message was delivered
        message = if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            stringResource(R.string.activation_online_result_nok_text)
        },
        buttonText = stringResource(R.string.activation_online_result_nok_button),
        navigationScreen = mainButtonNavigationScreen,
        navController = navController
    )
}
