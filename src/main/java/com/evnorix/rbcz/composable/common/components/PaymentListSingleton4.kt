/*
 * Shows two sample payment lists stacked in one scrolling column, the first with ten generated
 * items and the second with a single default item. Each list's headline is built at run time by a
 * private helper that fills a 16-character array from an integer argument. The argument is
 * computed inline at each call site, so the helpers need no state and can be called in any order.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Sample content showing two payment lists in a vertically scrolling column.
 */
object PaymentListSingleton4 {

    /**
     * Both headlines are rebuilt and interned every time this body recomposes, because the helper
     * calls sit inline with no remember around them.
     */
    @Composable
    fun Content() {
        // The scroll state comes from rememberScrollState, so the offset survives recomposition
        // while two lists stacked together may grow taller than the screen.
        Column(
            modifier =
                Modifier
                    .verticalScroll(
                        rememberScrollState(),
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Example 1: Default list with 10 items
            PaymentList(
                headline = String(decodeCharsC((0x7427bc27 xor 0x38d87e0e) + 96)).intern(),
                items = List(10) { index -> sampleItem(index) },
                paymentItemCallback = PaymentItemCallback(),
            )

            // Example 2: List with a single item
            PaymentList(
                headline = String(decodeCharsA(1102013895 - -737051118 - 18)).intern(),
                items = listOf(sampleItemDefault()),
                paymentItemCallback = PaymentItemCallback(),
            )
        }
    }

    // Builds the first headline's characters; each one derives from an earlier one.
    private fun decodeCharsC(xorKey: Int): CharArray {
        val data = CharArray(16)

        // Only this slot reads the key. Every other slot is derived from it through the chain, so
        // changing the key changes all sixteen characters. toChar keeps the low 16 bits.
        data[1] = (0xffffc2e6.toInt() xor xorKey).toChar()

        data[0] = (data[1].code xor 0x29).toChar()

        data[10] = (data[0].code xor 0x28).toChar()

        data[8] = (data[10].code xor 0x07).toChar()

        data[5] = (data[1].code xor 0x16).toChar()

        data[7] = (data[0].code xor 0x35).toChar()

        data[2] = (data[10].code xor 0x1C).toChar()

        data[15] = (data[1].code xor 0x0A).toChar()

        data[3] = (data[5].code xor 0x59).toChar()

        data[4] = (data[5].code xor 0x14).toChar()

        data[14] = (data[1].code xor 0x1D).toChar()

        data[9] = (data[15].code xor 0x02).toChar()

        data[12] = (data[4].code xor 0x19).toChar()

        data[13] = (data[2].code xor 0x07).toChar()

        data[11] = (data[3].code xor 0x41).toChar()

        data[6] = (data[5].code xor 0x59).toChar()

        return data
    }

    // Builds the second headline's characters; each one derives from an earlier one.
    private fun decodeCharsA(key: Int): CharArray {
        val d = CharArray(16)

        d[8] = (0xFFFFE783.toInt() xor key).toChar()

        d[13] = (d[8].code xor 0x49).toChar()

        d[7] = (d[13].code xor 0x1A).toChar()

        d[3] = (d[7].code xor 0x1E).toChar()

        d[4] = (d[7].code xor 0x16).toChar()

        d[0] = (d[13].code xor 0x39).toChar()

        d[5] = (d[4].code xor 0x0B).toChar()

        d[10] = (d[5].code xor 0x01).toChar()

        d[2] = (d[3].code xor 0x14).toChar()

        d[12] = (d[0].code xor 0x23).toChar()

        d[6] = (d[13].code xor 0x1D).toChar()

        d[14] = (d[13].code xor 0x0E).toChar()

        // XOR with zero copies d[8] unchanged, so d[11] always equals d[8].
        d[11] = (d[8].code xor 0x00).toChar()

        d[1] = (d[13].code xor 0x08).toChar()

        d[9] = (d[13].code xor 0x1D).toChar()

        d[15] = (d[2].code xor 0x17).toChar()

        return d
    }

}
