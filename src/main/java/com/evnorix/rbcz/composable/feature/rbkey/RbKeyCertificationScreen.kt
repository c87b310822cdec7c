/*
 * Renders the PIN step for certifying an operation by driving the shared PinScreen from LiveData
 * held in RbKeyViewModel. Each LiveData is observed as Compose state, so a change in the view
 * model recomposes this screen. User input goes back to the view model through setPin, submitPin,
 * biometric authentication and clearError. Two view-model signals lead away from the screen: an
 * activation error opens the blocked screen, and a non-empty status text opens the application
 * screen.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreenData
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

@Composable
fun RbKeyCertificationScreen(
    navController: NavHostController,
    viewModel: RbKeyViewModel,
    onNavigateUp: () -> Unit,
) {
    val showPinPrompt = readFlag(viewModel.dialogVisible.observeAsState(false))
    val operation = viewModel.operation.observeAsState()
    val pinInputEnabled = readEnabledFlag(viewModel.pinDialogVisible.observeAsState(false))
    val pinHint = readStringValue(viewModel.message.observeAsState())
    val attemptsLeft = readIntegerValue(viewModel.remainingAttempts.observeAsState())
    val shouldCloseFlow = readBlockedFlag(viewModel.activationError.observeAsState(false))
    val progressVisible = readOptionFlag(viewModel.loading.observeAsState(false))
    val pinValue = readPinHint(viewModel.pin.observeAsState(""))
    // The activity is asserted non-null because the biometry callback hands it to
    // authenticateWithBiometry.
    val context = LocalContext.current.getFragmentActivity()!!
    val navigateToUrl = viewModel.statusText.observeAsState()
    val userEmail = readPinEnabled(viewModel.approveEnabled.observeAsState(false))

    // The error is cleared and the operation aborted before the blocked screen opens. Its route is
    // prefixed with the operation's formData().title() value, or "" when no operation is set.
    if (shouldCloseFlow) {
        viewModel.clearActivationError()
        viewModel.abortOperation()
        navController.navigate(
            NavigationScreen.Blocked.prefixed(
                readUserOperation(operation)?.formData()?.title() ?: "",
            ),
        )
    }

    // Keying the effect on the status text runs this navigation once for each distinct non-empty
    // value, not on every recomposition.
    if (!readNavigateUrl(navigateToUrl).isNullOrEmpty()) {
        LaunchedEffect(readNavigateUrl(navigateToUrl)) {
            // The application route carries no URL argument, so the URL is stored in the shared
            // ApplicationScreenData holder before navigating. resetInputs is called only after
            // navigate has been issued.
            ApplicationScreenData.instance.url = readNavigateUrl(navigateToUrl)
            navController.navigate(NavigationScreen.Application.instance.route)
            viewModel.resetInputs()
        }
    }

    // Entry is enabled from approveEnabled, which is held in userEmail. The error alert shows
    // exactly while message is non-null. A null operation leaves the top title empty.
    PinScreen(
        topTitle = readUserOperation(operation)?.formData()?.title() ?: "",
        title = stringResource(R.string.MT_GIB_certification_label_enter_pin),
        buttonText = confirmButtonText(readUserOperation(operation)),
        pin = pinValue!!,
        onPinChanged = { viewModel.setPin(it) },
        onClose = onNavigateUp,
        validate = { viewModel.submitPin() },
        onBiometry = { viewModel.authenticateWithBiometry(context) },
        enabled = userEmail!!,
        attemptsLeft = attemptsLeft,
        loading = progressVisible!!,
        showErrorAlert = pinHint != null,
        errorAlertMessage = pinHint,
        onErrorAlertDisappears = { viewModel.clearError() },
        navController = navController,
    )
    logPageView(PageId.APP_RB_KEY_SPIN)
}

/**
 * Each reader returns its state's current value. Reading it inside the composable subscribes
 * RbKeyCertificationScreen to that state, so any change triggers recomposition.
 */
private fun readFlag(state: State<Boolean?>): Boolean? = state.value

private fun readUserOperation(state: State<UserOperation?>): UserOperation? = state.value

private fun readEnabledFlag(state: State<Boolean?>): Boolean? = state.value

private fun readStringValue(state: State<String?>): String? = state.value

private fun readIntegerValue(state: State<Int?>): Int? = state.value

private fun readBlockedFlag(state: State<Boolean>): Boolean = state.value

private fun readOptionFlag(state: State<Boolean?>): Boolean? = state.value

private fun readPinHint(state: State<String?>): String? = state.value

private fun readNavigateUrl(state: State<String?>): String? = state.value

private fun readPinEnabled(state: State<Boolean?>): Boolean? = state.value

/**
 * The login label is used only when the operation's name equals the decoded name. A null
 * operation, or any other name, gets the confirm label.
 */
@Composable
private fun confirmButtonText(operation: UserOperation?): String = stringResource(
    if (operation?.name() == String(decodeTextTwo()).intern()) R.string.enter_pin_button_login else R.string.certification_button_confirm,
)

// Decodes the operation name that selects the login label.
private fun decodeTextTwo(): CharArray {
    // chars[2] is set first because chars[3], chars[0] and chars[4] are derived from it by fixed
    // XORs. chars[1] depends on chars[0], so the order of these assignments matters.
    val chars = CharArray(5)
    chars[2] = (0xffffab63.toInt() xor 0xffffab04.toInt()).toChar()
    chars[3] = (chars[2].code xor 0xe).toChar()
    chars[0] = (chars[2].code xor 0xb).toChar()
    chars[1] = (chars[0].code xor 3).toChar()
    chars[4] = (chars[2].code xor 9).toChar()
    return chars
}
