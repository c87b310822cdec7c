/*
 * Shows the step of activating another device in which this phone, as the Bluetooth source,
 * displays a QR code. The outer composable observes the view model's LiveData, blocks screenshots
 * and wraps its content in requireBluetooth. It restarts discovery whenever the Bluetooth or
 * settings-screen flags change. Each composition it picks one screen in priority order: a held
 * error message, then the QR code, then a Bluetooth status or error screen. The Bitmap overload
 * renders the QR with a one-time warning alert driven by the shared
 * DeviceActivationScreenData.activationStarted flag.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import android.content.Context
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.braladex.android.proximitytransfer.WPTPermissions
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.requireBluetooth
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.feature.activation.common.BluetoothErrorScreen
import com.evnorix.rbcz.composable.feature.activation.common.BluetoothStatusScreen
import com.evnorix.rbcz.composable.feature.activation.common.Type
import com.evnorix.rbcz.composable.feature.activation.common.isBluetoothError
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * Entry point that gets its state from the Hilt view model. Every observed value below is read
 * during composition, so any LiveData emission recomposes the screen choice.
 */
@Composable
fun DeviceActivationQrCodeScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: DeviceActivationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // processingLiveData and loadingLiveData are separate streams; the first drives the loading
    // spinner and text, the second means the phone is waiting for the target device. Both read
    // false until their first emission.
    val loading: State<Boolean> = viewModel.processingLiveData.observeAsState(false)
    val loadingText: State<String?> = viewModel.loadingTextLiveData.observeAsState()
    val qr: State<Bitmap?> = viewModel.qrCodeLiveData.observeAsState()
    val error: State<String?> = viewModel.errorMessageLiveData.observeAsState()
    val bluetoothError: State<Throwable?> = viewModel.errorLiveData.observeAsState()
    val waitingForTargetDevice: State<Boolean> = viewModel.loadingLiveData.observeAsState(false)

    // Keyed on context, so FLAG_SECURE is set once here and cleared when this screen leaves the
    // composition.
    DisableScreenshots(context)
    // viewModel::stop is handed to requireBluetooth as its dispose callback, so leaving this
    // screen also ends the view model's transfer work.
    requireBluetooth(
        permissions = WPTPermissions.sourcePermissions(),
        onDispose = viewModel::stop
    ) { isBTEnabled: Boolean, permissionsGranted: Boolean, isBTScreenShowing: Boolean ->
        val isMissingPermissions = !permissionsGranted
        // Re-runs whenever either flag changes, cancelling the previous coroutine; startDiscovery
        // receives both flags and decides for itself whether to start.
        LaunchedEffect(key1 = isBTEnabled, key2 = isBTScreenShowing) {
            viewModel.startDiscovery(isBTEnabled, isBTScreenShowing)
        }
        // A non-null error message wins over everything, including an available QR code, and leads
        // to a screen whose only action is going back.
        val errorText = error.getError()
        when {
            errorText != null -> {
                DoneScreen(
                    isDarkMode = isDarkMode,
                    header = stringResource(R.string.activations_new_title),
                    text = errorText,
                    mainButtonText = stringResource(R.string.button_back),
                    onMainButtonClicked = { navController.popBackStack() }
                )
            }

            // Reached only when there is no error message; the Bitmap overload takes over, without
            // the view model.
            qr.getQrCode() != null -> {
                DeviceActivationQrCodeScreen(
                    navController = navController,
                    qr = qr.getQrCode()
                )
            }

            else ->
                if (loading.getLoading() ||
                    waitingForTargetDevice.getWaitingForTargetDevice() ||
                    isMissingPermissions ||
                    !isBTEnabled ||
                    isBluetoothError(bluetoothError.getBluetoothError())
                ) {
                    BluetoothStatusScreen(
                        navController = navController,
                        loading = loading.getLoading(),
                        loadingText = loadingText.getLoadingText(),
                        isDarkMode = isDarkMode,
                        title = stringResource(R.string.activations_new_title),
                        type = when {
                            // Missing permissions take precedence over Bluetooth state.
                            // This phone is the source only when Bluetooth is on and no error is
                            // held; everything else counts as disabled.
                            isMissingPermissions -> Type.MissingPermissions
                            // For example, with Bluetooth on and permissions granted but an error
                            // held, this falls through to BluetoothDisabled.
                            isBTEnabled && bluetoothError.getBluetoothError() == null -> Type.Source
                            else -> Type.BluetoothDisabled
                        },
                        error = bluetoothError.getBluetoothError(),
                        waitingForOtherDevice = waitingForTargetDevice.getWaitingForTargetDevice(),
                        onMainButtonClicked = viewModel::stop
                    )
                } else {
                    // Reached only when nothing is loading or awaited, permissions are granted,
                    // Bluetooth is on and isBluetoothError returns false, even if an error object
                    // is held. The repeat button stops the view model.
                    BluetoothErrorScreen(
                        navController = navController,
                        isDarkMode = isDarkMode,
                        title = stringResource(R.string.activations_new_title),
                        infoText = stringResource(R.string.activations_BT_error_text_source),
                        mainButtonText = stringResource(R.string.activations_BT_error_button_repeat),
                        onMainButtonClicked = viewModel::stop
                    )
                }
        }
    }
}

/**
 * Renders the QR step inside the app scaffold; a null bitmap is passed on to
 * showActivationStepsScreen unchanged.
 */
@Composable
fun DeviceActivationQrCodeScreen(
    navController: NavHostController,
    qr: Bitmap?,
) {
    // The shared flag is read only on first composition; later writes to it do not change this
    // state, which only dismissAction can turn off.
    val showErrorActivationNotFinished = remember {
        mutableStateOf(DeviceActivationScreenData.activationStarted)
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activations_new_title),
        topBarProgress = 0.71428573f,
        footer = {
            ScaffoldTextButton(
                text = stringResource(R.string.activations_new_button_spin_set),
                onClick = {
                    NavigateToDeviceActivationSpinInfo(navController)()
                }
            )
        }
    ) {
        // firstStep is a Char, so the step number is given as '5' rather than an Int.
        showActivationStepsScreen(
            step1 = ActivationStepData(
                header = stringResource(R.string.activations_new_step4_text),
                text = stringResource(R.string.activations_new_step4_text2),
            ),
            pictureBitmap = qr,
            firstStep = '5',
            pageId = PageId.APP_ACTIVATION_QR
        )
        if (showErrorActivationNotFinished.isErrorActivationNotFinished()) {
            // Clears the shared flag during composition so the next visit to this screen starts
            // without the alert. The local state keeps the alert visible here until the user
            // dismisses it.
            DeviceActivationScreenData.activationStarted = false
            // visible repeats the enclosing condition, so once dismissed the alert is both hidden
            // and removed by the if.
            AlertBoxUDS(
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
                text = stringResource(R.string.activations_new_alert_complete_activation),
                style = AlertUDSDefaults.warningTransparentStyle(),
                onTrailingClick = {
                    showErrorActivationNotFinished.dismissAction()
                },
                visible = showErrorActivationNotFinished.isErrorActivationNotFinished(),
                trailingType = AlertTrailingType.Icon
            )
        }
    }
}

/**
 * These accessors only return value; because they are called during composition, each read
 * subscribes the caller to that State.
 */
private fun State<Boolean>.getLoading() = value

private fun State<String?>.getLoadingText() = value

private fun State<Bitmap?>.getQrCode() = value

private fun State<String?>.getError() = value

private fun State<Throwable?>.getBluetoothError() = value

private fun State<Boolean>.getWaitingForTargetDevice() = value

private fun MutableState<Boolean>.isErrorActivationNotFinished() = value

/**
 * Setting false recomposes the Bitmap overload without the alert. Nothing sets it back to true
 * afterwards.
 */
private fun MutableState<Boolean>.dismissAction() {
    value = false
}

// Marks the window as secure (no screenshots or screen recording) while this is in the composition.
@Composable
fun DisableScreenshots(context: Context) {
    // If getFragmentActivity returns null, neither adding nor clearing the flag happens. A context
    // change disposes the old effect, clearing the flag, before the new one adds it again.
    DisposableEffect(context) {
        context.getFragmentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose {
            context.getFragmentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
