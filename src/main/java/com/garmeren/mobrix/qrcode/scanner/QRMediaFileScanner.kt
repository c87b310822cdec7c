/*
 * Turns a picked media file or an in-memory bitmap into an ML Kit InputImage and passes it, with
 * the callbacks given at construction, to the QrCodeAnalyzer, which reports results
 * asynchronously.
 */
package com.garmeren.mobrix.qrcode.scanner

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.mlkit.vision.common.InputImage

class QRMediaFileScanner(private val analyzer: QrCodeAnalyzer, private val onQrCodeFound: (String) -> Unit,
                         private val onQrCodeNotFound: (() -> Unit)?) {
    fun scanUri(context: Context, uri: Uri){
        val imageScanner = createBarcodeScanner()
        // fromFilePath can throw IOException if the Uri cannot be opened, before any callback
        // runs.
        val inputImage = InputImage.fromFilePath(context, uri)
        analyzer.processImage(imageScanner, inputImage, onQrCodeFound, onQrCodeNotFound)
    }

    fun scanBitmap(bitmap: Bitmap) {
        val barcodeScanner = createBarcodeScanner()
        // Rotation 0 means the bitmap is scanned as if already upright.
        val image: InputImage = InputImage.fromBitmap(bitmap, 0)
        analyzer.processImage(barcodeScanner, image, onQrCodeFound, onQrCodeNotFound)
    }
}
