/*
 * Shows a QR scanner for branch activation and moves to the PIN screen once the shared
 * ActivationViewModel sets its loading flag. A scanned code goes to the view model, which then
 * runs activation, and the screen only reacts to the view model's LiveData. The inProgress flag
 * switches the scanner's error alert on and statusMessage supplies its text; dismissing the alert
 * calls clearNavigation. A bottom button leads to typing the registration code by hand instead.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@SuppressLint("UnsafeOptInUsageError")
@Composable
internal fun ActivationBranchQrScreen(
    navController: NavHostController,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    // Despite the local name, this reads the view model's loading LiveData; a true value is what
    // starts the move to the PIN screen, and it counts as false until a value is posted.
    val isQrCodeFound by viewModel.loading.observeAsState(false)
    // inProgress is used here only as the switch for the scanner's error alert, not as a progress
    // indicator.
    val isLoading by viewModel.inProgress.observeAsState(false)
    // Falls back to an empty string until statusMessage emits, so the alert text starts out empty.
    val errorMessage by viewModel.statusMessage.observeAsState("")

    when {
        // While this flag is true the scanner is not composed at all, so it leaves the screen
        // while the navigation effect runs.
        isQrCodeFound -> {
            /**
             * In case QR code was found, navigate to the next screen
             */
            // This navigation runs once as an effect each time the flag becomes true.
            // clearNavigation is called before the navigation.
            LaunchedEffect(Unit) {
                viewModel.clearNavigation()
                navController.navigateTo(NavigationScreen.ActivationBranchPin.route)
            }
        }
        else -> {
            val button1TextRes = stringResource(R.string.activation_button_registration_code)
            val infoText:String = stringResource(R.string.MT_activation_screen3_text_qr)
            // A scanned code is stored as the registration code before activate runs, so
            // activation uses the scanned value.
            qrScannerScreen(
                navHostController = navController,
                onQrCodeFound = { qrCode ->
                    viewModel.setActivationCode(qrCode)
                    viewModel.activate()
                },
                showErrorAlert = isLoading,
                title = stringResource(R.string.activation_header),
                infoText = infoText,
                errorAlertText = errorMessage,
                onErrorAlertTrailingClick = { viewModel.clearNavigation() },
                bottomButtonTitle = button1TextRes,
                onBottomButtonClick = {
                    navController.navigateTo(
                        route = NavigationScreen.ActivationBranchRegistrationCode.route
                    )
                }
            )
        }
    }
}
