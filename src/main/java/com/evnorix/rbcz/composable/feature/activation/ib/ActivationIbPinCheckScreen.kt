/*
 * Shows the PIN confirmation step of internet-banking activation by drawing pinCheckScreenContent
 * bound to ActivationViewModel LiveData. Typed digits go to setConfirmPin, submitting calls
 * confirmPins and resetErrors is passed as the last callback. A true _isLoading leads to resetAll
 * and the finish screen, while a true inProgress shows an error screen whose action resets and
 * returns to the type choice.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.pinCheckScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.showErrorScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * @Note Screen para schvalování PINu do IB aplikace.
 */
@Composable
fun ActivationIbPinCheckScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    val pin = viewModel.confirmPin.observeAsState("")
    // The locals read other flags than their names say: isLoading holds pinMismatch, isFinished
    // holds _isLoading and hasError holds inProgress, and the branches below follow the LiveData.
    val isLoading = viewModel.pinMismatch.observeAsState(false)
    val isFinished = viewModel._isLoading.observeAsState(false)
    val hasError = viewModel.inProgress.observeAsState(false)
    val errorMessage = viewModel.statusMessage.observeAsState("")
    // Runs during composition rather than in an effect, so each pass where _isLoading is true calls
    // resetAll and then navigates to the finish screen.
    if (isFinished.value) {
        viewModel.resetAll()
        navigateTo(navController, NavigationScreen.ActivationIbFinish)
    } else if (hasError.value) {
        // A null statusMessage falls back to the generic error text.
        showErrorScreen(isDarkMode, errorMessage.value ?: stringResource(R.string.generic_error_message)) {
            viewModel.resetAll()
            navigateTo(navController, NavigationScreen.ActivationChooseType)
        }
    }
    // Drawn on every pass, including passes that show the error screen or navigate.
    pinCheckScreenContent(
        navController,
        stringResource(R.string.activation_header_activation),
        pin.value.orEmpty(),
        null,
        { viewModel.setConfirmPin(it) },
        isLoading.value,
        { viewModel.confirmPins() },
        { viewModel.resetErrors() }
    )
}
