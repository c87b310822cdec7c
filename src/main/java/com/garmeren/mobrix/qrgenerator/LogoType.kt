/*
 * Wraps a logo bitmap in one of four size classes, and the companion maps each class to a size
 * ratio and an error correction level, with larger classes getting stronger correction.
 */
package com.garmeren.mobrix.qrgenerator

import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

sealed class LogoType(
    open val bitmap: Bitmap,
) {
    data class Small(
        override val bitmap: Bitmap,
    ) : LogoType(bitmap)
    data class Medium(
        override val bitmap: Bitmap,
    ) : LogoType(bitmap)
    data class Large(
        override val bitmap: Bitmap,
    ) : LogoType(bitmap)
    data class ExtraLarge(
        override val bitmap: Bitmap,
    ) : LogoType(bitmap)

    companion object {
        /**
         * Null or any other case gives 0, so no logo size is reserved; for example, Large gives
         * 0.25.
         */
        internal fun logoSizeRatio(logoType: LogoType?): Float = when (logoType) {
            is Small -> 0.07F
            is Medium -> 0.15F
            is Large -> 0.25F
            is ExtraLarge -> 0.30F
            else -> 0F
        }

        /**
         * Null falls back to level L, the same level as Small.
         */
        internal fun errorLevelFor(logoType: LogoType?): ErrorCorrectionLevel = when (logoType) {
            is Small -> ErrorCorrectionLevel.L
            is Medium -> ErrorCorrectionLevel.M
            is Large -> ErrorCorrectionLevel.Q
            is ExtraLarge -> ErrorCorrectionLevel.H
            else -> ErrorCorrectionLevel.L
        }
    }
}
