/*
 * Supplies one fixed composable lambda that renders PinScreen with preset arguments. It uses the
 * accent progress bar and shows no biometry button, no error and no dot animation. The title and
 * subtitle are rebuilt character by character from XOR chains, while the button text and form
 * value are empty. Click, back, PIN entry and animation end each get a callback singleton. The
 * private helpers only produce the character arrays that feed those String arguments.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.progress.ProgressBarColor

object PinScreenLambda2 {
    /**
     * Created once when the object initialises, so every caller gets the same lambda; each String
     * is interned, so equal texts share one pooled instance.
     */
    val instance: @Composable () -> Unit = {
        PinScreen(
            progressBarColor = ProgressBarColor.ACCENT,
            entranceTitle = String(
                decodeLongChars(
                    1955922956 - 381217880 - 64
                )
            ).intern(),
            entranceSubtitle = String(
                decodeBlockChars(
                    1989878825 - 1077850982 - 77
                )
            ).intern(),
            buttonText = String(emptyCharsAlt(-105 - 1030522210 xor -939318743)).intern(),
            onClickButton = PinScreenLambda2_1.instance,
            onBack = PinScreenLambda2_2.instance,
            onPinReceived = PinScreenLambda2_3.instance,
            onDeleteBiometryButtonClicked = null,
            displayBiometryButton = false,
            visibleError = false,
            animatePinDots = false,
            visibleForm = String(emptyChars(2109330798 - 625316411 + 111)).intern(),
            onAnimationFinished = PinScreenLambda2_4.instance
        )
    }

    /**
     * Returns a zero-length array whatever the argument, so visibleForm receives an empty string.
     */
    private fun emptyChars(i: Int): CharArray = CharArray(0)

    // Rebuilds an obfuscated string: each character is XOR-chained from a seed derived from the argument.
    private fun decodeBlockChars(i: Int): CharArray = CharArray(5).also {
        // Seed character: toChar keeps only the low 16 bits of the XOR, and every other slot is
        // derived from it[0] alone, so it must be assigned first.
        it[0] = (0x7035 xor i).toChar()
        it[1] = (it[0].code xor 0x2f).toChar()
        it[3] = (it[0].code xor 0x30).toChar()
        it[4] = (it[0].code xor 0x26).toChar()
        it[2] = (it[0].code xor 0x2c).toChar()
        // Returning from inside also exits decodeBlockChars with the filled array.
        return it
    }

    // Rebuilds an obfuscated string: each character is XOR-chained from a seed derived from the argument.
    private fun decodeLongChars(i: Int): CharArray {
        val cArr = CharArray(28)
        cArr[15] = (0x1717 xor i).toChar()
        cArr[8] = (cArr[15].code xor 0x33).toChar()
        cArr[26] = (cArr[15].code xor 0xa).toChar()
        cArr[18] = (cArr[15].code xor 0xd).toChar()
        cArr[6] = (cArr[26].code xor 0x3a).toChar()
        cArr[14] = (cArr[8].code xor 0x70).toChar()
        cArr[4] = (cArr[15].code xor 0x11).toChar()
        cArr[1] = (cArr[4].code xor 0x1c).toChar()
        cArr[17] = (cArr[4].code xor 0x13).toChar()
        cArr[2] = (cArr[8].code xor 0x24).toChar()
        cArr[3] = (cArr[1].code xor 0xb).toChar()
        cArr[7] = (cArr[6].code xor 0x7e).toChar()
        cArr[5] = (cArr[4].code xor 0x52).toChar()
        cArr[10] = (cArr[6].code xor 0x1d).toChar()
        cArr[20] = (cArr[6].code xor 0x36).toChar()
        cArr[16] = (cArr[20].code xor 0xd).toChar()
        cArr[13] = (cArr[10].code xor 0x21).toChar()
        cArr[9] = (cArr[16].code xor 0x21).toChar()
        cArr[23] = (cArr[3].code xor 0x48).toChar()
        cArr[27] = (cArr[1].code xor 2).toChar()
        cArr[19] = (cArr[4].code xor 0x15).toChar()
        // XOR with 0 copies cArr[3] unchanged; the cArr[12] line does the same for cArr[2].
        cArr[22] = (cArr[3].code xor 0).toChar()
        cArr[25] = (cArr[1].code xor 0xf).toChar()
        cArr[24] = (cArr[2].code xor 0x19).toChar()
        cArr[12] = (cArr[2].code xor 0).toChar()
        cArr[21] = (cArr[22].code xor 0x45).toChar()
        cArr[11] = (cArr[17].code xor 0x41).toChar()
        // Filled last because it depends on cArr[13], which comes from cArr[10] and, through it,
        // cArr[6].
        cArr[0] = (cArr[13].code xor 0x2a).toChar()
        return cArr
    }

    /**
     * Like emptyChars, it ignores its argument and yields an empty array, making buttonText an
     * empty string.
     */
    private fun emptyCharsAlt(i: Int): CharArray = CharArray(0)
}
