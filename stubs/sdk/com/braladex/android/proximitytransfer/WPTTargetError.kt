/*
 * Stand-in for WPTTargetError of the outside proximity-transfer SDK (braladex proximitytransfer):
 * why the receiving side failed.
 */
package com.braladex.android.proximitytransfer

class WPTTargetError(val reason: Reason) : Exception(reason.name) {
    enum class Reason {
        BLUETOOTH_PERMISSION_NOT_GRANTED,
        BLUETOOTH_NOT_ENABLED,
        SCAN_FAILED,
        TIMEOUT
    }
}
