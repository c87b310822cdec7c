/*
 * Drives SPB activation by QR code: it observes ActivationViewModel LiveData as Compose state and
 * shows exactly one screen per recomposition. requireBluetooth receives the target permission
 * list, two callbacks that call startBluetoothCheck (the second calls resetAll first), and an
 * onDispose that stops the proximity check. It then hands back the flags that the when block tests
 * in order: navigation, missing permissions, Bluetooth error, info screen, scanner, and finally
 * loading. A local showQrScanner flag moves the user from the info screen to the scanner.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.braladex.android.proximitytransfer.WPTPermissions
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.BluetoothErrorScreen
import com.evnorix.rbcz.composable.feature.activation.common.BluetoothStatusScreen
import com.evnorix.rbcz.composable.feature.activation.common.Type
import com.evnorix.rbcz.composable.feature.activation.common.isBluetoothError
import com.evnorix.rbcz.composable.feature.activation.common.requireBluetooth
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

import cz.rb.app.smartphonebanking.R

/**
 * Screen that handles SPB activation via QR code.
 * Depending on the Bluetooth state it shows a status screen, an error screen or a QR code scanner.
 */
@Composable
fun ActivationSpbQrScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    // The view model's loading LiveData decides navigation to the PIN screen; the initial false
    // keeps this branch inactive until the view model emits.
    val navigateToSPin = viewModel.loading.observeAsState(false)
    val bluetoothError = viewModel.error.observeAsState()
    // inProgress, starting as false, decides whether the scanner shows its error alert.
    val activationError = viewModel.inProgress.observeAsState(false)
    val errorMessage = viewModel.statusMessage.observeAsState("")
    // remember keeps this flag across recompositions; it starts false, so the info screen comes
    // before the scanner.
    val showQrScanner = remember {
        mutableStateOf(false)
    }
    // This list goes to requireBluetooth; inside the lambda, the missingPermissions parameter is a
    // separate Boolean that shadows it.
    val missingPermissions = WPTPermissions.targetPermissions()

    requireBluetooth(
        missingPermissions,
        { viewModel.startBluetoothCheck() },
        { viewModel.resetAll(); viewModel.startBluetoothCheck() },
        onDispose = { viewModel.stopProximityCheck() }
    ) { checkingBT, permissionsGranted, missingPermissions ->
        when {
            // Checked first, so a pending navigation wins over any permission or error state;
            // resetAll is called before navigateTo.
            navigateToSPin.value -> {
                viewModel.resetAll()
                navigateTo(navController, NavigationScreen.ActivationSpbPin)
            }
            // Tests the Boolean passed in by requireBluetooth, not the permission list above.
            missingPermissions -> {
                BluetoothStatusScreen(
                    navController,
                    isDarkMode = isDarkMode,
                    title = stringResource(id = R.string.activation_spb_header_activation),
                    type = Type.MissingPermissions)
            }
            bluetoothError.value != null -> {
                // isBluetoothError splits non-null errors: matching ones show the
                // Bluetooth-disabled status with the error passed through, and every other error
                // shows the generic error screen.
                if (isBluetoothError(bluetoothError.value)) {
                    BluetoothStatusScreen(
                        navController,
                        isDarkMode = isDarkMode,
                        title = stringResource(id = R.string.activation_spb_header_activation),
                        type = Type.BluetoothDisabled,
                        error = bluetoothError.value
                    )
                } else {
                    BluetoothErrorScreen(
                        navController,
                        isDarkMode,
                        title = stringResource(R.string.activation_spb_header_activation),
                        infoText = stringResource(R.string.activations_BT_error_text_target)
                    )
                }
            }
            // The main button sets showQrScanner, so the next recomposition falls into the scanner
            // branch.
            permissionsGranted && !showQrScanner.value -> {
                BluetoothStatusScreen(
                    navController,
                    isDarkMode = isDarkMode,
                    title = stringResource(id = R.string.activation_spb_header_activation),
                    type = Type.InfoTarget,
                    onMainButtonClicked = { showQrScanner.value = true }
                )
            }
            permissionsGranted && showQrScanner.value -> {
                // Each found code goes to onCodeScanned; the alert's trailing action calls
                // resetAll.
                qrScannerScreen(
                    navController,
                    onQrCodeFound = { qrCode ->
                        viewModel.onCodeScanned(qrCode)
                    },
                    showErrorAlert = activationError.value!!,
                    title = stringResource(R.string.activation_spb_header_activation),
                    infoText = stringResource(R.string.activation_spb_qr_text),
                    errorAlertText = errorMessage.value,
                    onErrorAlertTrailingClick = { viewModel.resetAll() }
                )
            }
            else -> {
                // Reached when permissions are not granted and no earlier branch matched, showing
                // a loading scaffold with the same title.
                RbScaffoldEmptyScreen(
                    navController,
                    loading = true,
                    title = stringResource(id = R.string.activation_spb_header_activation)
                )
            }
        }
    }
}
