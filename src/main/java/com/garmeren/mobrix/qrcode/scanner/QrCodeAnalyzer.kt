/*
 * Runs an asynchronous ML Kit barcode scan and routes the outcome to the caller's callbacks, with
 * onComplete firing after either success or failure.
 */
package com.garmeren.mobrix.qrcode.scanner

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer {

    fun processImage(
        scanner: BarcodeScanner,
        image: InputImage,
        onQrCodeFound: (String) -> Unit,
        onQRCodeNotFound: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isEmpty()) {
                    // A failed task reaches neither this nor onQrCodeFound, only onComplete.
                    onQRCodeNotFound?.invoke()
                } else {
                    // Prefer the first value accessor, fall back to the second one
                    barcodes.mapNotNull { it.rawValue ?: it.displayValue }
                        .forEach { onQrCodeFound(it) }
                }

            }
            .addOnCompleteListener { onComplete?.invoke() }
    }
}
