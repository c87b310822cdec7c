package com.garmeren.mobrix.qrcode.scanner

import android.graphics.Bitmap

/**
 * One rendered page of a PDF scanned for a code.
 */
data class PdfPage(val index: Int, val bitmap: Bitmap)
