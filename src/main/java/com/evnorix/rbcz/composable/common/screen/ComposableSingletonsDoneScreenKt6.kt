/*
 * Defines a composable lambda that shows DoneScreen as a Warning with loading off, building its
 * header, body and main button text from three private helpers. Each helper takes one root
 * character from its seed XORed with a constant, then fills the remaining slots from slots already
 * set. Reordering the assignments would read unset zero chars and change the text. The results are
 * wrapped in String and interned.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

internal val warningDoneScreenContent: @Composable () -> Unit = {
    DoneScreen(
        type = DoneScreenType.Warning,
        isLoading = false,
        header = String(decodeShortText(310945618 - -881952703 + 115)).intern(),
        text = String(decodeMediumText(1401174171 - 335791213 + 118)).intern(),
        mainButtonText = String(decodeTinyText(1704797352 - 691396826 - 108)).intern()
    )
}

// Builds an obfuscated 5-character string from the given seed.
private fun decodeShortText(i: Int): CharArray {
    val cArr = CharArray(5)
    // Slot 0 is the root here. Slots 4 and 2 come from it, then slots 1 and 3 come from slot 4.
    cArr[0] = (i xor 12240).toChar()
    cArr[4] = (cArr[0].code xor 49).toChar()
    cArr[1] = (cArr[4].code xor 12).toChar()
    cArr[2] = (cArr[0].code xor 32).toChar()
    cArr[3] = (cArr[4].code xor 9).toChar()
    return cArr
}

// Builds an obfuscated 5-character string from the given seed.
private fun decodeTinyText(i: Int): CharArray {
    val cArr = CharArray(5)
    cArr[1] = (i xor 17166).toChar()
    cArr[4] = (cArr[1].code xor 9).toChar()
    cArr[2] = (cArr[4].code xor 10).toChar()
    cArr[3] = (cArr[2].code xor 28).toChar()
    cArr[0] = (cArr[4].code xor 38).toChar()
    return cArr
}

// Builds an obfuscated 14-character string from the given seed.
private fun decodeMediumText(i: Int): CharArray {
    val cArr = CharArray(14)
    // Slot 11 copies slot 3. XOR with 0 makes slots 10 and 1 copies of slots 13 and 8.
    cArr[3] = (i xor 0x74c1).toChar()
    cArr[0] = (cArr[3].code xor 54).toChar()
    cArr[5] = (cArr[0].code xor 58).toChar()
    cArr[8] = (cArr[0].code xor 60).toChar()
    cArr[7] = (cArr[5].code xor 15).toChar()
    cArr[12] = (cArr[7].code xor 30).toChar()
    cArr[11] = cArr[3]
    cArr[4] = (cArr[7].code xor 70).toChar()
    cArr[13] = (cArr[8].code xor 27).toChar()
    cArr[9] = (cArr[11].code xor 69).toChar()
    cArr[2] = (cArr[9].code xor 77).toChar()
    cArr[10] = (cArr[13].code xor 0).toChar()
    cArr[6] = (cArr[5].code xor 7).toChar()
    cArr[1] = (cArr[8].code xor 0).toChar()
    return cArr
}
