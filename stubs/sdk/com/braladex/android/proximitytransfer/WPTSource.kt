/*
 * Stand-in for WPTSource of the outside proximity-transfer SDK (braladex proximitytransfer), which
 * no registry serves: the sending phone. It looks over Bluetooth LE for a receiving phone and
 * gives back its message encrypted for that phone, to be shown as a QR code. Without a Bluetooth
 * adapter, its permissions or with Bluetooth off it fails at once; otherwise it keeps looking, as
 * no receiving phone is in reach of a test device.
 */
package com.braladex.android.proximitytransfer

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager

class WPTSource(private val context: Context) {
    private var searching = false

    interface Listener {
        /** A receiving phone was found: [message] is the data encrypted for it. */
        fun onTargetFound(message: String?)
        fun onTargetNotFound()
        fun onError(error: WPTSourceError)
    }

    fun start(data: String, listener: Listener) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        when {
            WPTPermissions.a.b().any { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED } ->
                listener.onError(WPTSourceError(WPTSourceError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED))
            adapter == null || !adapter.isEnabled ->
                listener.onError(WPTSourceError(WPTSourceError.Reason.BLUETOOTH_NOT_ENABLED))
            else -> {
                searching = true
                listener.onTargetNotFound()
            }
        }
    }

    fun stop() {
        searching = false
    }
}
