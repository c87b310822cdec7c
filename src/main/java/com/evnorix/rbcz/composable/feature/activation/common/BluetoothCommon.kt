/*
 * Wraps Bluetooth-dependent Compose content: requireBluetooth tracks whether the adapter is on and
 * whether the given permissions are granted, and passes both, plus a refusal flag, to the content
 * lambda. On each ON_START of the lifecycle owner it either reports permissions that are already
 * granted or launches the system request. While in composition it listens for adapter state
 * broadcasts and forwards on and off to the optional callbacks. isBluetoothError sorts
 * WPTSourceError and WPTTargetError reasons into Bluetooth problems or not.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.braladex.android.proximitytransfer.WPTSourceError
import com.braladex.android.proximitytransfer.WPTTargetError
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.getFragmentActivity
import strings.StringLookup

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requireBluetooth(
    permissions: List<String>,
    onPermissionGranted: (() -> Unit)? = null,
    onBluetoothSwitchedOn: (() -> Unit)? = null,
    onBluetoothSwitchedOff: (() -> Unit)? = null,
    onDispose: () -> Unit,
    content: @Composable (bluetoothEnabled: Boolean, permissionsGranted: Boolean, isNativeDialogDisplayed: Boolean) -> Unit
) {
    val mContext = LocalContext.current
    val currentActivity = mContext.getFragmentActivity()
    // The initial adapter state is read only on first composition; later changes come only from
    // the broadcast receiver.
    var isBluetoothEnabled by remember {
        val bluetoothManager = currentActivity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mutableStateOf(bluetoothManager.adapter.isEnabled)
    }
    var hasUserRevokedPermissions by remember {
        mutableStateOf(false)
    }
    // The callback runs after the system dialog answers: any denied entry in the map sets the
    // refusal flag, and a full grant clears it and calls onPermissionGranted.
    val permissionsState = rememberMultiplePermissionsState(permissions) { permissionsMap ->
        val arePermissionsGranted = permissionsMap.values.all { it }
        if (arePermissionsGranted) {
            onPermissionGranted?.invoke()
            hasUserRevokedPermissions = false
        } else {
            hasUserRevokedPermissions = true
        }
    }
    // A new receiver object is built on each recomposition, but the effect below captures the one
    // from its own run, so the same instance is registered and unregistered.
    val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            p1?.let {
                // Only intents whose action equals the looked-up string are handled; any other
                // action is ignored.
                when (it.action) {
                    StringLookup.get(1515) -> {
                        // Only STATE_OFF and STATE_ON change anything; transitional states and the
                        // ERROR default fall through with no effect.
                        when (it.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                            BluetoothAdapter.STATE_OFF -> {
                                DebugLog.debug("Bluetooth State OFF")
                                isBluetoothEnabled = false
                                onBluetoothSwitchedOff?.invoke()
                            }

                            BluetoothAdapter.STATE_ON -> {
                                DebugLog.debug("Bluetooth State ON")
                                isBluetoothEnabled = true
                                onBluetoothSwitchedOn?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner tears down the old observer and receiver and
    // registers fresh ones.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // This runs on every start, so returning to the screen asks again for
                    // permissions that are still missing and repeats onPermissionGranted when all
                    // are granted.
                    if (permissionsState.allPermissionsGranted) {
                        onPermissionGranted?.invoke()
                    } else {
                        permissionsState.launchMultiplePermissionRequest()
                    }
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        currentActivity?.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            currentActivity?.unregisterReceiver(bluetoothReceiver)
            // The caller's onDispose runs last, after the observer and the receiver have been
            // removed.
            onDispose()
        }
    }
    // hasUserRevokedPermissions is passed as the third argument, isNativeDialogDisplayed.
    content(isBluetoothEnabled, permissionsState.allPermissionsGranted, hasUserRevokedPermissions)
}

/**
 * A disabled location setting counts only for source errors; target errors count only a missing
 * permission or Bluetooth being off.
 */
fun isBluetoothError(wptError: Throwable?): Boolean {
    return when (wptError) {
        is WPTSourceError ->  {
            when (wptError.reason) {
                WPTSourceError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED,
                WPTSourceError.Reason.BLUETOOTH_NOT_ENABLED,
                WPTSourceError.Reason.LOCATION_NOT_ENABLED -> true
                else -> false
            }
        }
        is WPTTargetError -> {
            when (wptError.reason) {
                WPTTargetError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED -> true
                WPTTargetError.Reason.BLUETOOTH_NOT_ENABLED -> true
                else -> false
            }
        }
        // No error held: DeviceActivationQrCodeScreen shows its Bluetooth status screen for it.
        null -> true
        else -> false
    }
}
