/*
 * Supplies box-scope composable content that puts a main button above a sub button in a column
 * aligned top and start. Each label is rebuilt during composition from a character array filled by
 * XOR, and both click handlers do nothing.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Scaffold content: two buttons stacked in a column, both with no-op click handlers.
internal val buttonsColumnContent: @Composable BoxScope.() -> Unit = {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        val firstLabel = CharArray(10)
        firstLabel[9] = (0x6988 xor 0x69e6).toChar()
        firstLabel[5] = (firstLabel[9].code xor 0xd).toChar()
        firstLabel[1] = (firstLabel[5].code xor 0xd).toChar()
        firstLabel[2] = (firstLabel[9].code xor 0xa).toChar()
        firstLabel[6] = (firstLabel[9].code xor 0x1a).toChar()
        firstLabel[7] = (firstLabel[6].code xor 0x1d).toChar()
        firstLabel[4] = (firstLabel[2].code xor 5).toChar()
        firstLabel[3] = (firstLabel[1].code xor 0x4e).toChar()
        firstLabel[8] = (firstLabel[4].code xor 0xe).toChar()
        firstLabel[0] = (firstLabel[7].code xor 0x5b).toChar()
        // intern() returns the pooled canonical String for the assembled label.
        ScaffoldMainButton(String(firstLabel).intern()) {}

        // The same chained XOR fills five slots, seeded at index 4.
        val secondLabel = CharArray(5)
        secondLabel[4] = (0x6774 xor 0x6711).toChar()
        secondLabel[3] = (secondLabel[4].code xor 0x16).toChar()
        secondLabel[0] = (secondLabel[3].code xor 0x30).toChar()
        secondLabel[2] = (secondLabel[0].code xor 0x2c).toChar()
        secondLabel[1] = (secondLabel[4].code xor 9).toChar()
        ScaffoldSubButton(String(secondLabel).intern()) {}
    }
}
