/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), the picture handed to the barcode client (see
 * vision/barcode/BarcodeScanning.kt). The served one cannot be made here: each one is logged to ML Kit's telemetry,
 * which needs the ML Kit context (started by a content provider of the library's manifest) and sends to Google's
 * servers. This one holds the decoded picture; a camera frame holds none (the camera is a device). The picture's
 * EXIF rotation is not applied: a QR code reads the same turned.
 */
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Image
import android.net.Uri
import java.io.IOException

class InputImage private constructor(val bitmapInternal: Bitmap?) {
    companion object {
        /** The picture at [uri], read through the content resolver; IOException if it cannot be read as one. */
        fun fromFilePath(context: Context, uri: Uri): InputImage =
            InputImage(context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) ?: throw IOException("no picture at $uri"))

        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap)

        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(null)
    }
}
