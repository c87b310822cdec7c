/*
 * Drives the PIN step of onboarding activation from view-model LiveData, observed as Compose
 * state. On entry it asks the model to set up the mobile token. It then shows a PIN entry that
 * passes input to setPin and moves on to certification. Once either outcome flag turns true, a
 * final error screen replaces it, and its close button resets onboarding and returns to the splash
 * route.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun OnboardingActivationPinScreen(
    navController: NavHostController,
	isDarkMode: Boolean,
    model: OnboardingActivationViewModel = hiltViewModel(),
) {
    // The initial values give the first composition an empty PIN, no loading and both outcome
    // flags false, so the PIN entry shows before any LiveData emits.
    val pin = model.pin.observeAsState(initial = "")
    val loading = model.loading.observeAsState(initial = false)
    val activationSuccess = model.loginSucceeded.observeAsState(initial = false)
    val activationFail = model.alreadyActivated.observeAsState(initial = false)

    // Onboarding data and the activation are removed before navigating, so the splash route starts
    // from a cleared state.
    val resetAndNavigateToStart = {
        model.clearOnboardingData()
        model.removePowerAuthActivation()
        navController.navigate(NavigationScreen.Splash.route)
    }

    // Keyed on the model, so it runs once per model instance rather than on every recomposition.
    LaunchedEffect(model) {
        model.initMobileTokenIfNeeded()
    }

    // The PIN entry is shown only while activation has neither failed nor succeeded
    if (!activationFail.value!! && !activationSuccess.value!!) {
        // The PIN is confirmed on the certification screen; this entry is popped, so Back from
        // certification does not return here.
        PinScreen(
            enabled = !loading.value!!,
            loading = loading.value!!,
			title = stringResource(R.string.onb_mt_activation_title),
			description = stringResource(R.string.MT_activation_screen4_text),
            buttonText = stringResource(R.string.activation_button_continue),
            pin = pin.value!!,
            onPinChanged = { model.setPin(it) },
            validate = {
				navController.navigate(
					NavigationScreen.OnboardingCertification.route,
					NavOptions.Builder().setPopUpTo(NavigationScreen.OnboardingPin.route, true).build()
				)
			}
        )
    } else {
        // Its only action is the reset defined above.
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(id = R.string.onb_error_final_heading),
            message = stringResource(id = R.string.onb_error_final_text),
            primaryButtonText = stringResource(id = R.string.onb_error_final_button_close),
            onPrimaryButtonClick = resetAndNavigateToStart
        )
    }
}
