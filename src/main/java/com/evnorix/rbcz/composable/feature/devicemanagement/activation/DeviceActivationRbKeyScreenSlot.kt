package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Content slot that shows the device activation RB-KEY screen with its default arguments.
 * The scroll state passed to the slot is not used.
 */
internal object DeviceActivationRbKeyScreenSlot {
    /**
     * Created once with the object, so every read of instance returns the same lambda.
     */
    val instance: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
        DeviceActivationRbKeyScreen()
    }
}
