/*
 * Exposes one shared composable that stacks a single amount field, fixed at 123, in a column
 * pinned to the top and start edges.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.math.BigDecimal

object RbAmountInputSingleton2 {
    /**
     * Held as a property value, so callers pass or invoke it as content instead of calling a
     * function.
     */
    val instance = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The second argument is one character made at runtime by XOR-ing two Int constants,
            // then interned so equal strings share one pooled instance.
            renderAmountField(
                BigDecimal(123),
                String(charArrayOf((0xffffa8d7.toInt() xor 0xffffa8fc.toInt()).toChar())).intern()
            )
        }
    }
}
