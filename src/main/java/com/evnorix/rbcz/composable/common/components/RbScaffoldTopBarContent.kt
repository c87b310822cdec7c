/*
 * Renders an RbScaffold with a close button and a top app bar that has a back button, no first
 * action button, an icon title and an accent progress bar, alongside the shared main and
 * nested-scroll contents. Both title strings come from char arrays built once when the object
 * initialises. Each decoder derives one seed character from its integer argument, then fills every
 * other slot by XORing an already filled character with a fixed mask.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.progress.ProgressBarColor
import cz.rb.app.smartphonebanking.R

internal object RbScaffoldTopBarContent {
    /**
     * Turned into a String and interned on every composition of invoke.
     */
    private val iconTitleChars: CharArray =
        decodeChars10(835675217 - -33699202 - 111)

    private val screenTitleChars: CharArray =
        decodeChars13((0x27790b1 xor 0x77d17646) - 58)

    @Composable
    operator fun invoke() {
        RbScaffold(
            shouldDisplayCloseButton = true,
            topAppbar =
            createTopAppBar(
                hasBackButton = true,
                hasActionButton1 = false,
                title = BarTitle.IconBarTitle(
                    R.drawable.ui_ic_logo_symbol_black,
                    iconTitleChars.concatToString()
                        .intern(),
                ),
                progress = ProgressBarColor.ACCENT,
            ),
            mainContent = RbScaffoldMainContent.content,
            title = screenTitleChars.concatToString()
                .intern(),
            nestedScrollContent = RbScaffoldNestedScrollContent.content
        )
    }

    private fun decodeChars10(i: Int): CharArray {
        val cs = CharArray(10)
        // i.inv().inv() equals i, and toChar keeps only the low 16 bits of the XOR result.
        cs[8] = (0xffff9901.toInt() xor i.inv().inv()).toChar()
        cs[9] = (cs[8].code xor 0b_0000_1011).toChar()
        cs[6] = (cs[8].code xor 0b_0000_1100).toChar()
        cs[0] = (cs[8].code xor 0b_0001_0111).toChar()
        cs[1] = (cs[0].code xor 0b_0001_0011).toChar()
        cs[2] = (cs[6].code xor 0b_0000_0000).toChar()
        cs[4] = (cs[8].code xor 0b_0000_0011).toChar()
        cs[7] = (cs[1].code xor 0b_0001_0010).toChar()
        cs[3] = (cs[8].code xor 0b_0000_0011).toChar()
        cs[5] = (cs[6].code xor 0b_0000_1100).toChar()
        return cs
    }

    /**
     * Uses the same scheme as decodeChars10 over thirteen slots, seeded at index 3.
     */
    private fun decodeChars13(i: Int): CharArray {
        val cs = CharArray(13)
        // Only the low 16 bits of this XOR reach the seed character.
        cs[3] = (0xffffe6cb.toInt() xor i.inv().inv()).toChar()
        cs[6] = (cs[3].code xor 0b_0000_0001).toChar()
        cs[5] = (cs[6].code xor 0b_0001_0010).toChar()
        cs[12] = (cs[6].code xor 0b_0001_0010).toChar()
        cs[8] = (cs[3].code xor 0b_0000_0010).toChar()
        cs[10] = (cs[8].code xor 0b_0000_0000).toChar()
        cs[9] = (cs[8].code xor 0b_0001_1101).toChar()
        cs[11] = (cs[12].code xor 0b_0000_1001).toChar()
        cs[2] = (cs[10].code xor 0b_0001_0001).toChar()
        cs[1] = (cs[8].code xor 0b_0000_0110).toChar()
        cs[0] = (cs[3].code xor 0b_0010_0110).toChar()
        cs[4] = (cs[3].code xor 0b_0001_1111).toChar()
        cs[7] = (cs[0].code xor 0b_0111_0000).toChar()
        return cs
    }
}
