/*
 * Confirms the branch-activation PIN by wiring ActivationViewModel state into the shared PIN-check
 * content: entered digits go to setConfirmPin, validation to confirmPins, and alert dismissal to
 * resetErrors. One flag leads on to the final screen, and another shows an error screen that
 * returns to choosing the activation type. Both exits call resetAll before navigating.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
 * Obrazovka pre potvrdenie PIN kódu pri aktivácii cez pobočku.
 *
 * Po úspešnom overení PIN kódu naviguje na [NavigationScreen.ActivationBranchFinal],
 * pri chybe zobrazí chybovú obrazovku s návratom na výber typu aktivácie.
 */
@Composable
fun ActivationBranchPinCheckScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    val pin by viewModel.confirmPin.observeAsState(initial = "")
    val confirmPinMismatch by viewModel.pinMismatch.observeAsState(initial = false)
    // finished reads _isLoading and showErrorScreen reads inProgress; only these two flags trigger
    // navigation.
    val finished by viewModel._isLoading.observeAsState(initial = false)
    val showErrorScreen by viewModel.inProgress.observeAsState(initial = false)
    val errorMessage by viewModel.statusMessage.observeAsState(initial = "")

    // Success is checked first, so if both flags are true, only the navigation to the final screen
    // happens.
    if (finished) {
        viewModel.resetAll()
        navController.navigateTo(NavigationScreen.ActivationBranchFinal)
    } else if (showErrorScreen) {
        // The generic text applies only when the message is null, not when it is blank.
        val message = errorMessage ?: stringResource(R.string.generic_error_message)
        showErrorScreen(isDarkMode = isDarkMode, message) {
            viewModel.resetAll()
            navController.navigateTo(NavigationScreen.ActivationChooseType)
        }
    }

    // The PIN content is composed in every case, even alongside the error screen.
    pinCheckScreenContent(
        navController = navController,
        pin = pin.orEmpty(),
        topBarProgress = null,
        onPinChanged = viewModel::setConfirmPin,
        showErrorAlert = confirmPinMismatch,
        onValidate = viewModel::confirmPins,
        onResetError = viewModel::resetErrors)
}
