/*
 * Keeps two composable lambdas. One draws a warning icon as a secondary-style squircle button and
 * ignores its Boolean parameter. The other is a Bluetooth status screen sample that passes a new
 * nav controller, two false flags, fixed loading and title texts and Type.MissingPermissions.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsBluetoothStatusScreenKt {
    // Warning icon; the boolean argument is not used
    internal val warningIcon: @Composable (Boolean) -> Unit = { _ ->
        SquircleIconButton(
            R.drawable.ui_ic_warning_exclamation,
            style = SquircleUDSDefaults.squircleStyleSecondary()
        )
    }

    // Bluetooth status screen filled with sample values
    internal val bluetoothStatusPreview: @Composable () -> Unit = {
        BluetoothStatusScreen(
            rememberNavController(),
            false,
            "Loading",
            false,
            "Bluetooth Status",
            Type.MissingPermissions
        )
    }
}
