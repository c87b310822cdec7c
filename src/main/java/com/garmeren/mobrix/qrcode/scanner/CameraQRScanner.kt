/*
 * Feeds CameraX analysis frames to a QR scanner. Each frame that has an image is wrapped as an ML
 * Kit InputImage with its rotation and handed to QrCodeAnalyzer, which sends decoded text to
 * onResult.
 */
package com.garmeren.mobrix.qrcode.scanner

import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

class CameraQRScanner(
    private val analyzer: QrCodeAnalyzer,
    private val onResult: (String) -> Unit
) : ImageAnalysis.Analyzer {

    @ExperimentalGetImage
    override fun analyze(proxy: ImageProxy) {
        val image = proxy.image
        if (image != null) {
            scanBarCode(image, proxy)
        }
    }

    private fun scanBarCode(image: Image, proxy: ImageProxy) {
        // Creates a new scanner client for every frame.
        val scanner = createBarcodeScanner()
        val inputImage = InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees)
        // The trailing lambda closes the frame, so CameraX can deliver the next one, but only when
        // processImage calls it.
        analyzer.processImage(scanner, inputImage, onResult) {
            proxy.close()
        }
    }
}
