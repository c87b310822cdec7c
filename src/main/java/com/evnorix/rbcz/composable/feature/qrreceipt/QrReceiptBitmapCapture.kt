/*
 * Adapts a callback that takes a Context and a Bitmap into a one-argument Bitmap function by
 * fixing the Context at construction.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import android.content.Context
import android.graphics.Bitmap

private class QrReceiptBitmapCapture(
    private val onBitmapCaptured: (Context, Bitmap) -> Unit,
    private val context: Context
) : (Bitmap) -> Unit {

    override fun invoke(
        bitmap: Bitmap
    ) {
        onBitmapCaptured(
            context,
            bitmap
        )
    }

}
