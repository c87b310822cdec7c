/*
 * Runs manual registration code entry as the alternative to the QR step. Each typed value goes to
 * the model through setActivationCode, and the continue action calls activate. The model's loading
 * value triggers a one-shot move to the PIN screen. Its inProgress value instead composes an error
 * screen whose main button clears navigation and returns to the QR screen. The code form is
 * composed on every pass, whichever branch runs.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.activation.common.showErrorScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationRegistrationCodeScreenContent
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

@Composable
fun ActivationIbRegistrationCodeScreen(
	controller: NavHostController,
	isDarkMode: Boolean,
	model: ActivationViewModel = hiltViewModel(),
) {
	val registrationCode = model.activationCode.observeAsState("")
	val navigateToPin = model.loading.observeAsState(false)
	val isErrorShown = model.inProgress.observeAsState(false)
	val errorMessage = model.statusMessage.observeAsState("")
	val isContinueButtonEnabled = model.dialogVisible.observeAsState(false)

	// clearNavigation runs before leaving, the same order the PIN effect uses.
	val onContinue = {
		model.clearNavigation()
		controller.navigateTo(NavigationScreen.ActivationIbQr)
	}

	// Because this is else-if, the error screen is skipped while a PIN move is pending, even if
	// both flags are true.
	if (navigateToPin.value) {
		// Runs once as an effect when the flag turns true, not on each recomposition.
		LaunchedEffect(Unit) {
			model.clearNavigation()
			controller.navigateTo(NavigationScreen.ActivationIbPin)
		}
	} else if (isErrorShown.value) {
		showErrorScreen(
			isDarkMode = isDarkMode,
			errorMessage = errorMessage.value.orEmpty(),
			onMainButtonClicked = onContinue
		)
	}

	// Every argument except firstStep is positional, so its order must match the content
	// function's parameter list exactly.
	ActivationRegistrationCodeScreenContent(
		controller,
		0.60f,
		registrationCode.value.orEmpty(),
		firstStep = '3',
		isContinueButtonEnabled.value,
		{
			model.setActivationCode(it)
		},
		{
			model.activate()
		},
		{
			controller.navigateTo(NavigationScreen.ActivationIbQr)
		},
		isErrorShown.value,
		errorMessage.value,
		{
			model.resetErrors()
		},
	)
}
