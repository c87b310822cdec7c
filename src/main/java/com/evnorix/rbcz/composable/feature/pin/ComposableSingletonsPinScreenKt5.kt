/*
 * Renders PinStrengthDialog with both callbacks as no-ops, so neither choice does anything.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable

internal class ComposableSingletonsPinScreenKt5 {
    @Composable
    operator fun invoke() {
        PinStrengthDialog(onContactBank = {}, onDismiss = {})
    }
}
