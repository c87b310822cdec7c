/*
 * Turns text into a QR bitmap off the calling thread. generateQr moves to Dispatchers.Default and
 * calls encodeQr, which has ZXing build a module matrix and paints it pixel by pixel in two
 * colors. When a LogoType is given, encodeQr passes the result to overlayLogo, which draws that
 * logo centered on top. The logo choice also sets the error-correction level through
 * LogoType.errorLevelFor.
 */
package com.garmeren.mobrix.qrgenerator

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QrProvider {

    /**
     * Scales the logo to scale times each side of the code, so a 512x512 code with scale 0.2 gets
     * a 102x102 logo placed at (512 - 102) / 2 = 205.0 on both axes. Both are drawn into a new
     * bitmap with the code's size and config, falling back to ARGB_8888 when config is null.
     */
    private fun overlayLogo(bitmap: Bitmap, logoBitmap: Bitmap, scale: Float): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val scaledBitmap = Bitmap.createScaledBitmap(
                logoBitmap,
                (bitmapWidth * scale).toInt(),
                (bitmapHeight * scale).toInt(),
                false
        )
        val imageX = (bitmapWidth - scaledBitmap.width) / 2.0f
        val imageY = (bitmapHeight - scaledBitmap.height) / 2.0f
        val result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            drawBitmap(bitmap, 0f, 0f, null)
            drawBitmap(scaledBitmap, imageX, imageY, null)
        }
        return result
    }

    private fun encodeQr(
        color: Int,
        colorBackground: Int,
        content: String,
        size: Int,
        logoType: LogoType?,
    ): Bitmap {
        val codeWriter = QRCodeWriter()
        val encodeHints = mapOf(
                EncodeHintType.MARGIN to 4,
                EncodeHintType.ERROR_CORRECTION to LogoType.errorLevelFor(logoType),
        )
        val bitMatrix = codeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                encodeHints
        )

        // ZXing can return a matrix larger than size when the code needs more modules, so the
        // bitmap takes its dimensions from the matrix rather than from size.
        val width = bitMatrix.width
        val height = bitMatrix.height

        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            .apply {
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        setPixel(x, y, if (bitMatrix.get(x, y)) color else colorBackground)
                    }
                }
            }
            .let { bm -> logoType?.let { overlayLogo(bm, it.bitmap, LogoType.logoSizeRatio(it)) } ?: bm }
    }

    suspend fun generateQr(
        color: Int,
        colorBackground: Int,
        content: String,
        size: Int,
        logoType: LogoType?,
    ): Bitmap = withContext(Dispatchers.Default) {
        encodeQr(color, colorBackground, content, size, logoType)
    }
}
