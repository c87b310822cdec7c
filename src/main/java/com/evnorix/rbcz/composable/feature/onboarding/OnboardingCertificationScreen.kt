/*
 * Runs the PIN-confirmation step of activation and shows a PIN, error or success screen depending
 * on the view model's LiveData. Each value is observed as Compose state, so any change from the
 * model recomposes and picks the screen again. The PIN screen sends typed input and the confirm
 * action back to the model, whose resulting flags decide which screen comes next.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The model defaults to the Hilt-provided instance, so a caller can pass its own model instead.
 */
@Composable
fun OnboardingCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    model: OnboardingActivationViewModel = hiltViewModel()
) {
    // Each flag has an initial value, so the first composition, before the model posts anything,
    // shows the PIN screen with an empty PIN, no spinner and no alert.
    val confirmPin = model.confirmPin.observeAsState("")
    val loading = model.loading.observeAsState(false)
    val activationError = model.activationError.observeAsState(false)
    val alreadyActivated = model.alreadyActivated.observeAsState(false)
    val loginSucceeded = model.loginSucceeded.observeAsState(false)
    val pinMismatch = model.pinMismatch.observeAsState(false)

    // This has no initial value, so the alert message is null until pushToken emits.
    val errorMessage = model.pushToken.observeAsState()

    // The branches are checked in order, so a failed activation outranks success. The PIN
    // screen appears only while neither has happened.
    if (activationError.value!! || alreadyActivated.value!!) {
        // Response - error
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(R.string.onb_error_final_heading),
            message = stringResource(R.string.onb_error_final_text),
            primaryButtonText = stringResource(R.string.onb_error_final_button_close),
            onPrimaryButtonClick = {
                model.clearOnboardingData()
                model.removePowerAuthActivation()
                navController.navigate(NavigationScreen.Splash.route)
            }
        )
    } else if (loginSucceeded.value!!) {
        // Success
        SuccessScreen(
            isDarkMode = isDarkMode,
            title = stringResource(id = R.string.onb_mt_activation_title),
            message = stringResource(R.string.onb_mt_activation_success_label),
            buttonText = stringResource(R.string.onb_mt_activation_success_button_continue),
            onButtonClick = {
                navController.navigate(
                    NavigationScreen.Onboarding.route,
                    NavOptions.Builder()
                        .setPopUpTo(NavigationScreen.OnboardingCertification.route, true)
                        .build()
                )
            }
        )
    } else {
        // While pinMismatch is true the alert is shown, and dismissing it calls resetState.
        // Success navigates to Onboarding and pops OnboardingCertification inclusively, so Back
        // cannot return here. The error button clears data and navigates to Splash without
        // popping.
        PinScreen(
            title = stringResource(R.string.onb_mt_activation_title),
            description = stringResource(R.string.MT_activation_screen5_text),
            buttonText = stringResource(R.string.activation_button_spin_confirm),
            pin = confirmPin.value!!,
            onPinChanged = { model.setConfirmPin(it) },
            validate = { model.submitPinConfirmation() },
            navController = navController,
            loading = loading.value!!,
            showErrorAlert = pinMismatch.value!!,
            errorAlertMessage = errorMessage.value,
            onErrorAlertDisappears = {
                model.resetState()
            }
        )
    }
}
