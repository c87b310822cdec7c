/*
 * Shows the PIN confirmation step for changing biometric settings and switches to a success
 * screen, an error screen or a settings redirect based on LiveData flags from
 * BiometryCertificationScreenViewModel. Each LiveData is turned into Compose State, and the
 * private read helpers return the current values, so changes in the view model recompose the
 * screen. While none of the result flags are set, the PIN screen forwards input and confirmation
 * to the view model. Once the view model's completed flag is true, the current activity is handed
 * to startEnableBiometry.
 */
package com.evnorix.rbcz.composable.feature.biometry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The screen's text depends on the action the view model exposes, and the route stored in
 * BiometryCertificationScreenData is where the close button on the success and error screens
 * returns to.
 */
@Composable
fun BiometryCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BiometryCertificationScreenViewModel = hiltViewModel()
) {
    val action = viewModel.action
    // remember runs consumeScreen only on the first composition, so recompositions reuse the same
    // return route instead of consuming it again.
    val returnRoute = remember {
        BiometryCertificationScreenData.consumeScreen()
    }
    // emptyChars ignores its argument, so this is a zero-length array used to build the
    // empty-string defaults below.
    val _emptyChars = emptyChars(532025588 - -227265380 - 55)
    val titleState = viewModel.title.observeAsState(String(_emptyChars))
    val pinEnabledState = viewModel.pinEnabled.observeAsState(false)
    val confirmEnabledState = viewModel.confirmEnabled.observeAsState(false)
    // No initial value is given, so the retry count reads as null until the view model first emits
    // one.
    val retryCountState = viewModel.retryCount.observeAsState()
    val successVisibleState = viewModel.successVisible.observeAsState(false)
    val errorVisibleState = viewModel.errorVisible.observeAsState(false)
    val errorMessageState = viewModel.errorMessage.observeAsState(String(_emptyChars))
    val biometryEnabledState = viewModel.biometryEnabled.observeAsState(false)
    val fingerprintAvailableState = viewModel.fingerprintAvailable.observeAsState(false)
    val subtitleState = viewModel.subtitle.observeAsState(String(_emptyChars))
    val navigateToSettingsState = viewModel.navigateToSettings.observeAsState(false)
    val showErrorDialogState = viewModel.completed.observeAsState(false)

    // Branches are checked in order, so success beats error and error beats the settings redirect.
    // For example, if successVisible and errorVisible are both true, only the success screen is
    // shown.
    when {
        readSuccessVisible(successVisibleState) -> BiometrySettingsSuccessScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            action = action,
            returnRoute = returnRoute
        )
        readErrorVisible(errorVisibleState) -> {
            val errorMessage = readErrorMessage(errorMessageState)
            BiometrySettingsErrorScreen(
                navController = navController,
                isDarkMode = isDarkMode,
                errorMessage = errorMessage,
                returnRoute = returnRoute
            )
        }
        // This branch runs during composition, so the mark call and the navigation happen again on
        // any recomposition in which navigateToSettings still reads true.
        readNavigateToSettings(navigateToSettingsState) -> {
            // The view model is told about the redirect before navigate is called.
            viewModel.markSettingsNavigated()
            navController.navigate(
                NavigationScreen.Blocked.prefixed(
                    sourceLabel = stringResource(R.string.settings_link_fingerprint)
                )
            )
        }
        else -> {
            // The when has no else branch, so it compiles only while these five cases cover every
            // action. Adding an action needs a branch here and in BiometrySettingsSuccessScreen.
            val pinTitle = when (action) {
                BiometrySettingsAction.BIOMETRY_LOGIN_ENABLE ->
                    stringResource(R.string.bio_enable_enter_spin_android)
                BiometrySettingsAction.BIOMETRY_LOGIN_DISABLE ->
                    stringResource(R.string.bio_disable_enter_spin_android)
                BiometrySettingsAction.BIOMETRY_PAYMENT_ENABLE ->
                    stringResource(R.string.bio_cert_enable_enter_spin_android)
                BiometrySettingsAction.BIOMETRY_PAYMENT_DISABLE ->
                    stringResource(R.string.bio_cert_disable_enter_spin_android)
                BiometrySettingsAction.BIOMETRY_ALL_ENABLE ->
                    stringResource(R.string.login_action_second_bio_spin_enable_fingerprint)
            }
            // The PIN field shows the value from viewModel.title, and each change goes back
            // through onPinInput. Confirming calls confirmPin, and closing pops the back stack.
            PinScreen(
                topTitle = stringResource(R.string.settings_link_fingerprint),
                title = pinTitle,
                buttonText = stringResource(R.string.certification_button_confirm),
                pin = readTitle(titleState),
                onPinChanged = viewModel::onPinInput,
                onClose = { navController.popBackStack() },
                validate = { viewModel.confirmPin() },
                attemptsLeft = readRetryCount(retryCountState),
                enabled = readPinEnabled(pinEnabledState),
                description = readSubtitle(subtitleState),
                onErrorAlertDisappears = viewModel::resetState,
                navController = navController,
            )
            // While the completed flag reads true, StartEnableBiometry is composed under the PIN
            // screen, and it calls the view model on each of its compositions.
            if (readShowErrorDialog(showErrorDialogState)) {
                StartEnableBiometry(viewModel)
            }
        }
    }
}


/**
 * Shows the message from the view model under the fingerprint settings title, and its close button
 * leads to returnRoute.
 */
@Composable
private fun BiometrySettingsErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    errorMessage: String,
    returnRoute: NavigationScreen
) {
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.settings_link_fingerprint),
        message = errorMessage,
        navController = navController,
        buttonText = stringResource(R.string.certification_button_close),
        navigationScreen = returnRoute
    )
}

/**
 * Chooses the success text for the same five actions as the PIN title, and its close button leads
 * to returnRoute.
 */
@Composable
private fun BiometrySettingsSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    action: BiometrySettingsAction,
    returnRoute: NavigationScreen
) {
    val successMessage = when (action) {
        BiometrySettingsAction.BIOMETRY_LOGIN_ENABLE ->
            stringResource(R.string.bio_enable_certification_result_OK_android)
        BiometrySettingsAction.BIOMETRY_LOGIN_DISABLE ->
            stringResource(R.string.bio_disable_certification_result_OK_android)
        BiometrySettingsAction.BIOMETRY_PAYMENT_ENABLE ->
            stringResource(R.string.bio_cert_enable_certification_result_OK_android)
        BiometrySettingsAction.BIOMETRY_PAYMENT_DISABLE ->
            stringResource(R.string.bio_cert_disable_certification_result_OK_android)
        BiometrySettingsAction.BIOMETRY_ALL_ENABLE ->
            stringResource(R.string.login_action_second_bio_certification_result_OK_fingerprint)
    }
    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.settings_link_fingerprint),
        message = successMessage,
        navController = navController,
        buttonText = stringResource(R.string.certification_button_close),
        navigationScreen = returnRoute
    )
}

/**
 * Design-time preview only. It assembles a 13-character sample message one character at a time
 * from XOR operations, then renders the error screen with a fresh nav controller.
 */
@Composable
@Preview
private fun BiometrySettingsErrorScreenPreview() {
    // Encoded sample message
    val chars = CharArray(13)
    chars[7] = (32764 xor 32669).toChar()
    chars[6] = (chars[7].toInt() xor 5).toChar()
    chars[10] = (chars[7].toInt() xor 14).toChar()
    chars[5] = (chars[6].toInt() xor 5).toChar()
    chars[4] = (chars[6].toInt() xor 6).toChar()
    chars[11] = (chars[4].toInt() xor 13).toChar()
    chars[1] = (chars[4].toInt() xor 11).toChar()
    chars[8] = (chars[10].toInt() xor 79).toChar()
    chars[3] = (chars[5].toInt() xor 65).toChar()
    chars[2] = (chars[10].toInt() xor 8).toChar()
    chars[0] = (chars[10].toInt() xor 45).toChar()
    chars[12] = (chars[7].toInt() xor 12).toChar()
    chars[9] = (chars[0].toInt() xor 32).toChar()
    BiometrySettingsErrorScreen(
        navController = rememberNavController(),
        isDarkMode = false,
        errorMessage = String(chars),
        returnRoute = NavigationScreen.BiometrySettings
    )
}

/**
 * Design-time preview of the success screen for enabling biometric login.
 */
@Composable
@Preview
private fun BiometrySettingsSuccessScreenPreview() {
    BiometrySettingsSuccessScreen(
        navController = rememberNavController(),
        isDarkMode = false,
        action = BiometrySettingsAction.BIOMETRY_LOGIN_ENABLE,
        returnRoute = NavigationScreen.BiometrySettings
    )
}

/**
 * Has no UI of its own. It only passes the hosting activity to the view model so that biometric
 * enrolment can start.
 */
@Composable
private fun StartEnableBiometry(
    viewModel: BiometryCertificationScreenViewModel
) {
    // findUdsActivity can return null, for example when the context does not lead to that activity
    // type. In that case startEnableBiometry is not called.
    findUdsActivity(LocalContext.current)?.let { udsActivity ->
        viewModel.startEnableBiometry(udsActivity)
    }
}

/**
 * Each read helper returns State.value. Reading it while the screen is composing subscribes the
 * screen to that state, so a new LiveData value triggers recomposition.
 */
private fun readTitle(
    state: State<String>
): String {
    return state.value
}

private fun readSubtitle(
    state: State<String>
): String {
    return state.value
}

private fun readNavigateToSettings(state: State<Boolean>): Boolean {
    return state.value
}

private fun readShowErrorDialog(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun readPinEnabled(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun readConfirmEnabled(
    state: State<Boolean>
): Boolean {
    return state.value
}

/**
 * Returns null before the first retry count arrives, and that null is passed straight to PinScreen
 * as attemptsLeft.
 */
private fun readRetryCount(
    state: State<Int?>
): Int? {
    return state.value
}

private fun readSuccessVisible(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun readErrorVisible(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun readErrorMessage(
    state: State<String>
): String {
    return state.value
}

private fun readBiometryEnabled(
    state: State<Boolean>
): Boolean {
    return state.value
}

private fun readFingerprintAvailable(
    state: State<Boolean>
): Boolean {
    return state.value
}

/**
 * Always returns a new zero-length array, whatever the argument.
 */
private fun emptyChars(_unused: Int): CharArray {
    return CharArray(0)
}
