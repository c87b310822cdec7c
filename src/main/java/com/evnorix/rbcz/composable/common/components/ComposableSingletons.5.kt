package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

// Shared composable lambdas used by the transaction list components.
object ComposableSingletons {

    object TransactionsCommonKt {

        val composableLambda1: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda2: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda3: @Composable LazyItemScope.() -> Unit = {}

        val composableLambda4: @Composable () -> Unit = {}

        /**
         * Renders a disabled cell with no trailing element and a no-op click handler.
         */
        val composableLambda5: @Composable () -> Unit = {
            val title: String = run {
                val key = CharArray(15).apply {
                    // Index 14 is set first because every other element is derived from it, either
                    // directly or through an element set earlier.
                    this[14] = (0x38b xor (1136828400 - 363043767 - 59)).toChar()
                    this[4] = (this[14].code xor 0x14).toChar()
                    this[9] = (this[14].code xor 0x14).toChar()
                    this[3] = (this[9].code xor 0xa).toChar()
                    this[8] = (this[4].code xor 0xf).toChar()
                    this[12] = (this[14].code xor 0x178).toChar()
                    this[5] = (this[9].code xor 2).toChar()
                    this[0] = (this[5].code xor 0x21).toChar()
                    this[6] = (this[3].code xor 0xe).toChar()
                    this[11] = (this[5].code xor 0x99).toChar()
                    this[1] = (this[0].code xor 0x2e).toChar()
                    this[10] = (this[9].code xor 0x41).toChar()
                    this[7] = (this[4].code xor 0x41).toChar()
                    this[13] = (this[9].code xor 0x15).toChar()
                    this[2] = (this[4].code xor 0xe).toChar()
                }

                // intern returns the pooled instance, so every recomposition reuses one String.
                String(key).intern()
            }
            renderTrailingCell(
                enabled = false,
                cellTitle = title,
                cellUdsTrailing = ListCellUDSTrailing.None,
            ) {}
        }
    }

}
