/*
 * Composable that draws the PIN section in a column aligned to the top and start, using the PIN
 * delivery type held in state, with false as PinSection's second argument.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

internal class DebitCardPinSectionLambda(
    private val pinDeliveryType: State<DebitCardPinDeliveryType?>
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Copying to a local lets the null check smart-cast it. When it is null, the column is
            // left empty.
            val debitCardPinDeliveryType = pinDeliveryType.value
            if (debitCardPinDeliveryType != null) {
                PinSection(debitCardPinDeliveryType, false)
            }
        }
    }
}
