/*
 * Renders PinScreen once with fixed inputs: an accent progress bar, no-op callbacks, and no
 * blocking, exit, loading or biometry. Its four text values are rebuilt at runtime from integer
 * seeds by the private helpers below. Each helper fills a CharArray: one root slot comes from the
 * seed XOR a mask, and every other slot chains from slots already filled. The array is then
 * wrapped in a String and interned.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.progress.ProgressBarColor

internal class ComposableSingletonsPinScreenKt4 {
    @Composable
    operator fun invoke() {
        PinScreen(
            progressBarType = ProgressBarColor.ACCENT,
            title = String(decodeSecond(2126698625 - 1460801786 - 4)).intern(),
            title2 = String(decodeFourth((0x1e184345 xor 0x14c85e8f) - 96)).intern(),
            title3 = String(decodeFifth((0x113f396 xor 0x1d431aee) + 30)).intern(),
            onBack = {},
            onPinChange = {},
            onPinComplete = {},
            currentBlocking = null,
            enableExit = false,
            isLoading = false,
            isBiometryEnabled = false,
            hintTitle = String(decodeFirst(871232813 - -1198886500 - 48)).intern(),
            onDismiss = {},
        )
    }

    // Each decode function rebuilds an encoded string from its seed by chained XOR.
    private fun decodeFirst(i: Int): CharArray {
        val cs = CharArray(5)
        // toChar keeps only the low 16 bits, so the high bits of the mask and the seed never reach
        // the text.
        cs[3] = (i xor 0xffff830e.toInt()).toChar()
        // Each later slot reads a slot assigned earlier, so the statement order must stay as it
        // is. If the steps are reordered, a step can read a slot that still holds the zero char.
        cs[4] = (cs[3].code xor 29).toChar()
        cs[0] = (cs[4].code xor 55).toChar()
        cs[2] = (cs[0].code xor 55).toChar()
        // XOR with 0 copies cs[2] unchanged, so positions 1 and 2 always hold the same char.
        cs[1] = (cs[2].code xor 0).toChar()
        return cs
    }

    private fun decodeSecond(i: Int): CharArray {
        val cs = CharArray(28)
        // Slot 8 is the root here, and each of the other 27 slots is reached from it through a
        // chain of XOR steps.
        cs[8] = (i xor 0xffffc7d3.toInt()).toChar()
        cs[6] = (cs[8].code xor 3).toChar()
        cs[0] = (cs[6].code xor 22).toChar()
        cs[21] = (cs[6].code xor 115).toChar()
        cs[12] = (cs[0].code xor 49).toChar()
        cs[9] = (cs[21].code xor 105).toChar()
        cs[4] = (cs[12].code xor 6).toChar()
        cs[14] = (cs[12].code xor 84).toChar()
        cs[23] = (cs[12].code xor 89).toChar()
        cs[5] = (cs[4].code xor 82).toChar()
        cs[24] = (cs[8].code xor 61).toChar()
        cs[26] = (cs[6].code xor 58).toChar()
        cs[27] = (cs[12].code xor 24).toChar()
        cs[1] = (cs[0].code xor 43).toChar()
        cs[11] = (cs[27].code xor 76).toChar()
        cs[17] = (cs[5].code xor 65).toChar()
        cs[15] = (cs[26].code xor 10).toChar()
        cs[25] = (cs[1].code xor 15).toChar()
        cs[20] = (cs[24].code xor 8).toChar()
        cs[7] = (cs[11].code xor 13).toChar()
        cs[22] = (cs[15].code xor 6).toChar()
        cs[13] = (cs[7].code xor 66).toChar()
        cs[2] = (cs[23].code xor 89).toChar()
        cs[10] = (cs[13].code xor 33).toChar()
        cs[18] = (cs[4].code xor 28).toChar()
        cs[16] = (cs[2].code xor 28).toChar()
        cs[3] = (cs[25].code xor 4).toChar()
        cs[19] = (cs[2].code xor 19).toChar()
        return cs
    }

    private fun decodeFourth(i: Int): CharArray {
        val cs = CharArray(5)
        // This mask is a small positive literal rather than a sign-extended one, but only its low
        // 16 bits matter after toChar.
        cs[1] = (i xor 7430).toChar()
        cs[3] = (cs[1].code xor 31).toChar()
        cs[4] = (cs[1].code xor 9).toChar()
        cs[2] = (cs[1].code xor 3).toChar()
        cs[0] = (cs[1].code xor 47).toChar()
        return cs
    }

    private fun decodeFifth(i: Int): CharArray {
        val cs = CharArray(5)
        cs[2] = (i xor 0xffffe9a5.toInt()).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        cs[4] = (cs[3].code xor 1).toChar()
        cs[1] = (cs[2].code xor 1).toChar()
        cs[0] = (cs[3].code xor 5).toChar()
        return cs
    }
}
