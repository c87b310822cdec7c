package com.evnorix.rbcz.composable.feature.activation.common

/**
 * What the Bluetooth status screen of a phone-to-phone activation shows: this phone as the source
 * of the activation, the information for the target phone, missing permissions, or Bluetooth
 * switched off.
 */
enum class Type {
    Source,
    InfoTarget,
    MissingPermissions,
    BluetoothDisabled,
}
