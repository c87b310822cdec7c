/*
 * Runs the SPB activation PIN confirmation step from LiveData of an ActivationViewModel, observed
 * as Compose state. Each typed digit goes to setConfirmPin, and validation calls confirmPins.
 * Results come back only through the observed flags: pinMismatch drives the alert, _isLoading
 * leads on to ActivationSpbFinal, and inProgress shows an error screen.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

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

@Composable
fun ActivationSpbPinCheckScreen(navController: NavHostController, isDarkMode: Boolean, viewModel: ActivationViewModel = hiltViewModel()) {
    // Each value is the given default until its LiveData emits, and orEmpty below turns a null
    // confirmPin into an empty string.
    val confirmPin by viewModel.confirmPin.observeAsState("")
    val pinMismatch by viewModel.pinMismatch.observeAsState(false)
    val spbFinished by viewModel._isLoading.observeAsState(false)
    val errorShown by viewModel.inProgress.observeAsState(false)
    val errorMessage by viewModel.statusMessage.observeAsState("")

    // This is checked on every composition, so when _isLoading and inProgress are both true, only
    // the final-screen branch runs; resetAll is called before navigateTo.
    if (spbFinished) {
        viewModel.resetAll()
        navController.navigateTo(NavigationScreen.ActivationSpbFinal)
    }
    else if (errorShown) showErrorScreen(isDarkMode, errorMessage) {
        viewModel.resetAll()
        navController.navigateTo(NavigationScreen.ActivationChooseType)
    }
    // The PIN check content is drawn in every case, also beneath the error screen
    pinCheckScreenContent(
        navController = navController,
        header = stringResource(R.string.activation_spb_header_activation),
        pin = confirmPin.orEmpty(),
        null,
        onPinChanged = { viewModel.setConfirmPin(it) },
        showErrorAlert = pinMismatch,
        onValidate = { viewModel.confirmPins() },
        onResetError = { viewModel.resetErrors() }
    )
}
