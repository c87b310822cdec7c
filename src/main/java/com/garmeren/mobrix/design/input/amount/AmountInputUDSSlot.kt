package com.garmeren.mobrix.design.input.amount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.math.BigDecimal

/**
 * The decoration box of the amount field: the visualisation's prefix and suffix around the field,
 * and a zero amount drawn under an empty field until an amount is set.
 */
internal fun AmountInputUDSSlot(
    visualisation: AmountInputUDSVisualisation,
    amountSet: Boolean,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val decoration = visualisation.decoration
    Row(verticalAlignment = Alignment.CenterVertically) {
        decoration?.prefix?.let { Text(text = it, style = decoration.style) }
        Box {
            if (!amountSet) {
                Text(
                    text = visualisation.buildAnnotatedAmount(BigDecimal.ZERO, withDecorations = false, zeroAsEmpty = false),
                    style = decoration?.style ?: androidx.compose.ui.text.TextStyle.Default,
                )
            }
            innerTextField()
        }
        decoration?.suffix?.let { Text(text = it, style = decoration.style) }
    }
}
