/*
 * Stand-in for ML Kit's barcode client (com.google.mlkit:barcode-scanning, play-services-mlkit-barcode-scanning),
 * whose engine is a native Android library that does not load on the JVM: BarcodeScanning.getClient, its options
 * builder and BarcodeScanner.process, the members the QR scanner calls. It decodes the image's picture with ZXing on
 * a background thread, as the engine does, and hands back each code found (none: an empty list); an image without a
 * picture (a camera frame) fails the task.
 */
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.util.concurrent.Executors

object BarcodeScanning {
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}

/** The formats a client looks for: ML Kit's format flags (Barcode.FORMAT_*), none set for all. */
class BarcodeScannerOptions private constructor(internal val formats: Int) {
    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = moreFormats.fold(format, Int::or) }

        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(detection) {
        val bitmap = image.bitmapInternal ?: throw IllegalArgumentException("no picture in the image")
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val formats = FORMATS.filterKeys { options.formats == 0 || options.formats and it != 0 }.values
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true)
        try {
            GenericMultipleBarcodeReader(MultiFormatReader())
                .decodeMultiple(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), hints)
                .map { Barcode(it.text, it.text) }
        } catch (none: NotFoundException) {
            emptyList()
        }
    }

    private companion object {
        val detection = Executors.newSingleThreadExecutor { Thread(it, "barcode-detection").apply { isDaemon = true } }

        /** ML Kit's format flags and the ZXing formats they name. */
        val FORMATS = mapOf(
            1 to BarcodeFormat.CODE_128, 2 to BarcodeFormat.CODE_39, 4 to BarcodeFormat.CODE_93, 8 to BarcodeFormat.CODABAR,
            16 to BarcodeFormat.DATA_MATRIX, 32 to BarcodeFormat.EAN_13, 64 to BarcodeFormat.EAN_8, 128 to BarcodeFormat.ITF,
            256 to BarcodeFormat.QR_CODE, 512 to BarcodeFormat.UPC_A, 1024 to BarcodeFormat.UPC_E, 2048 to BarcodeFormat.PDF_417,
            4096 to BarcodeFormat.AZTEC,
        )
    }
}
