/*
 * Drives the PIN confirmation step of RbKey reactivation by observing the view model's LiveData.
 * On each composition it either leaves for the root activity, moves on to the RbKey reactivation
 * route, or shows the PIN entry screen. The view model's pushToken text feeds the error alert, and
 * resetLoginState is called before either exit.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.utils.NavigationUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun RbKeyReactivationCertificationScreen(
    navHostController: NavHostController,
    viewModel: RbKeyReactivationCertificationViewModel = hiltViewModel()
) {
    // The initial values apply until the LiveData emits, so the later !! uses on pin and loading
    // do not fail on the first composition.
    val pin by viewModel.pin.observeAsState("")
    val spinNoMatch by viewModel.pinMismatch.observeAsState(false)
    val activationFailed by viewModel.activationError.observeAsState(false)
    val invalidData by viewModel.alreadyActivated.observeAsState(false)
    val errorMessage by viewModel.pushToken.observeAsState()
    val activationCompleted by viewModel.loginFailed.observeAsState(false)
    val reactivationRequired by viewModel.loginSucceeded.observeAsState(false)

    // The !! throws if the current context does not resolve to the login activity, so this screen
    // must be hosted inside it.
    val activity = findUdsLoginActivity(LocalContext.current)!!

    val loading by viewModel.loading.observeAsState(false)

    // The loginFailed flag is checked before loginSucceeded, so if both are true only this branch
    // runs.
    if (activationCompleted) {
        viewModel.resetLoginState()
        AnalyticsManager.requireText("activationFinish")
        NavigationUtils.startRootActivity(activity)
        activity.finish()
    } else if (reactivationRequired) {
        viewModel.resetLoginState()
        navHostController.navigate(NavigationScreen.RbKeyReactivationRbKey.route)
    } else {
        val screenTitle = stringResource(R.string.activation_header_activation)
        val spinTitle = stringResource(R.string.MT_activation_screen5_text)
        val spinBtnLabel = stringResource(R.string.activation_button_spin_confirm)

        // Any of the three flags marks the PIN as wrong, but the alert with errorMessage appears
        // only on a PIN mismatch. Dismissing that alert calls resetState.
        PinScreen(
            topBarProgress = 0.75f,
            topTitle = screenTitle,
            title = spinTitle,
            buttonText = spinBtnLabel,
            pin = pin!!,
            onPinChanged = { viewModel.setPin(it) },
            validate = { viewModel.submitPinConfirmation() },
            navController = navHostController,
            loading = loading!!,
            showPinError = spinNoMatch || activationFailed || invalidData,
            showErrorAlert = spinNoMatch!!,
            errorAlertMessage = errorMessage,
            onErrorAlertDisappears = { viewModel.resetState() }
        )
    }
}
