/*
 * Builds an ML Kit barcode scanner client that looks only for the one format passed to
 * setBarcodeFormats.
 */
package com.garmeren.mobrix.qrcode.scanner

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning

fun createBarcodeScanner(): BarcodeScanner {
    // 256 is the QR code barcode format
    val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(256).build())
    return scanner
}
