/*
 * Renders a Bitmap supplied at construction as a Compose Image inside a box scope.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Draws the generated QR bitmap as box content of [QrIcon].
 */
internal class QrIconBitmapBox(private val bitmap: Bitmap) {
    @Composable
    fun drawQrBitmap(scope: BoxScope) {
        // A null content description makes accessibility services treat the image as decorative.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null
        )
    }
}
