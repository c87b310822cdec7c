/*
 * Renders the step of a PIN change where the current PIN is entered. It observes the view model's
 * LiveData fields as Compose state and passes them to PinTopBarHeaderScreen. Text edits go back
 * through setPin, and the continue action goes through startPinChange. The model's status is
 * refreshed on entry. When the status flag is set, the screen calls hideStatus and opens the
 * blocked screen. When the success flag is set, it calls hideSuccess and opens new-PIN entry,
 * carrying the entered PIN.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun ChangePinCurrentPinScreen(
    controller: NavHostController, model: ChangePinCurrentPinViewModel = hiltViewModel()
) {
	// The initial value comes from decodeChars5, which ignores its argument and returns an empty
	// array, so the PIN reads as an empty string until pin emits.
	val pinState = model.pin.observeAsState(String(decodeChars5(145963149 - -902420885 - 70)))
        // No initial value is given, so this state holds null until attempts emits, and
        // readInteger passes that null through.
        val attemptsState = model.attempts.observeAsState()
	val isLoadingState = model.loading.observeAsState(false)
	val isInvalidInputState = model.pinInvalid.observeAsState(false)
        val isErrorVisibleState = model.errorVisible.observeAsState(false)
	val visibleErrorMessageState = model.errorMessage.observeAsState()
    val isSuccessVisibleState = model.successVisible.observeAsState(false)
    val isStatusVisibleState = model.statusVisible.observeAsState(false)

    // Keyed on model, so refreshStatus runs when the screen enters composition and again only if a
    // different view model instance is supplied; dispose does nothing.
    DisposableEffect(model) {
        model.refreshStatus()
        onDispose { }
    }

    // This check runs during composition, so navigation starts from the first recomposition that
    // sees the flag as true.
    if (readNavigationFlag(isStatusVisibleState)) {
        model.hideStatus()
        controller.navigate(NavigationScreen.Blocked.prefixed(stringResource(R.string.spin_change_title)))
    }

    if (readFlag(isSuccessVisibleState)) {
        model.hideSuccess()
        // The route argument is the current PIN value.
        controller.navigate(
            NavigationScreen.SpinChangeNewPin.withArgument(
                readString(pinState)
            )
        )
    }

    PinTopBarHeaderScreen(
        title = stringResource(R.string.spin_change_title),
        description = stringResource(R.string.spin_change_label_enter_spin),
        actionText = stringResource(R.string.spin_change_button_continue),
        text = readString(pinState),
        onTextChange = { newPin: String -> model.setPin(newPin) },
        controller = controller,
        onAction = { model.startPinChange() },
        attemptsCount = readInteger(attemptsState),
        showLoader = readBoolean(isLoadingState),
        showFingerprintButton = readBooleanSecond(isInvalidInputState),
        addVerticalPadding = readBooleanThird(isErrorVisibleState),
        errorMessage = readText(visibleErrorMessageState),
        onErrorDismiss = { model.hideError() })
}

/**
 * Each reader below returns only the state's current value; reading it inside the composable makes
 * the screen recompose when that value changes.
 */
private fun readString(state: State<String>): String = state.value

private fun readInteger(state: State<Int?>): Int? = state.value

private fun readBoolean(state: State<Boolean>): Boolean = state.value

private fun readBooleanSecond(state: State<Boolean>): Boolean = state.value

private fun readBooleanThird(state: State<Boolean>): Boolean = state.value

private fun readText(state: State<String?>): String? = state.value

private fun readFlag(state: State<Boolean>): Boolean = state.value

private fun readNavigationFlag(state: State<Boolean>): Boolean = state.value

private fun decodeChars5(i: Int): CharArray {
    return CharArray(0)
}
