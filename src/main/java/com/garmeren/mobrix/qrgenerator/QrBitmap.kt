package com.garmeren.mobrix.qrgenerator

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private const val DEFAULT_SIZE = 512

/**
 * Encodes the text as a QR code bitmap of size x size pixels, with the logo (if any) in its middle.
 */
suspend fun generateBitmap(
    data: String,
    foreground: Int,
    background: Int,
    size: Int = DEFAULT_SIZE,
    logo: LogoType? = null,
): Bitmap = QrProvider.generateQr(foreground, background, data, size, logo)

/**
 * A black on white QR code of the text, without a logo.
 */
@Composable
fun QRCode(content: String) {
    QrComposable(
        color = android.graphics.Color.BLACK,
        colorBackground = android.graphics.Color.WHITE,
        qrCodeContent = content,
        size = 200.dp,
        logoType = null,
    ) {}
}
