/*
 * Runs the QR step of activation. A scanned code is stored in the view model and activation
 * starts. When the model's loading value turns true, the scanner is replaced by a one-shot move to
 * the PIN screen. The model's inProgress and statusMessage values drive the scanner's error alert,
 * and the bottom button switches to manual registration code entry.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationIbQrScreen(
	controller: NavHostController,
	model: ActivationViewModel = hiltViewModel(),
) {
	// observeAsState starts at false until the LiveData emits, so the scanner is what shows on
	// first composition.
	val qrCodeFound = model.loading.observeAsState(false)
	val isErrorShown = model.inProgress.observeAsState(false)
	val errorMessage = model.statusMessage.observeAsState("")

	// The code is set before activate runs, so activate works on the value just scanned.
	val onQrCodeFound = { code: String ->
		model.setActivationCode(code)
		model.activate()
	}

	// Navigation runs once in an effect when the flag turns true; clearNavigation is called before
	// the move.
	if (qrCodeFound.value) {
		LaunchedEffect(Unit) {
			model.clearNavigation()
			controller.navigateTo(NavigationScreen.ActivationIbPin)
		}
	} else {
		// The alert's trailing action calls clearNavigation, so it goes through the same reset
		// that runs before the PIN move.
		qrScannerScreen(
			navHostController = controller,
			onQrCodeFound = onQrCodeFound,
			showErrorAlert = isErrorShown.value,
			title = stringResource(id = R.string.activation_header_activation),
			infoText = stringResource(id = R.string.MT_activation_screen3_text_qr),
			errorAlertText = errorMessage.value,
			onErrorAlertTrailingClick = model::clearNavigation,
			bottomButtonTitle = stringResource(id = R.string.activation_button_registration_code),
			onBottomButtonClick = {
				controller.navigateTo(NavigationScreen.ActivationIbRegistrationCode)
			},
		)
	}
}
