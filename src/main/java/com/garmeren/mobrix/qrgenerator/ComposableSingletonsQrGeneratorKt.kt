/*
 * Supplies a composable lambda that shows a QR code, with its text rebuilt from an integer seed by
 * the private helper each time the lambda runs.
 */
package com.garmeren.mobrix.qrgenerator

import androidx.compose.runtime.Composable

internal object ComposableSingletonsQrGeneratorKt {
    @JvmField
    var qrCodeContent: @Composable () -> Unit = {
        QRCode(String(unscrambleShort(1668745180 - 1469123174 - 68)).intern())
    }

    // Rebuilds the obfuscated text passed to QRCode.
    private fun unscrambleShort(seed:Int) :  CharArray{
        var resu  = CharArray(4)
        resu[0] = seed.inv().xor(665).toChar()
        // Only the first character is derived from the seed; the other three are XOR variants of
        // it.
        resu[1] = resu[0].code.xor(49).toChar()
        resu[3] = resu[0].code.xor(32).toChar()
        resu[2] = resu[0].code.xor(39).toChar()

        return resu
    }
}
