/*
 * Stand-in for WPTSourceError of the outside proximity-transfer SDK (braladex proximitytransfer):
 * why the sending side failed.
 */
package com.braladex.android.proximitytransfer

class WPTSourceError(val reason: Reason) : Exception(reason.name) {
    enum class Reason {
        BLUETOOTH_PERMISSION_NOT_GRANTED,
        BLUETOOTH_NOT_ENABLED,
        LOCATION_NOT_ENABLED,
        ADVERTISING_FAILED
    }
}
