/*
 * Stand-in for WPTPermissions of the outside proximity-transfer SDK (braladex proximitytransfer),
 * which no registry serves: the runtime permissions each side of a Bluetooth transfer needs.
 */
package com.braladex.android.proximitytransfer

import android.Manifest
import android.os.Build

class WPTPermissions private constructor() {
    companion object {
        /** What the sending (advertising) device needs. */
        fun sourcePermissions(): List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        /** What the receiving (scanning) device needs. */
        fun targetPermissions(): List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
    }
}
