package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize

// Maps a tap on the page image to bitmap coordinates
internal class ImageContentLinkClick(
    private val imageBitmap: ImageBitmap,
    private val checkLinkClickInPdf: (Int, Float, Float, Float) -> Unit,
    private val pageNumber: Int,
    private val scale: Float,
    private val imageSize: MutableState<IntSize>,
) : (Offset) -> Unit {
    /**
     * Example: bitmap 1000x2000 in a 500x500 view gives scaleFactor 0.25, rendered 250x500,
     * xOffset 125, yOffset 0. A tap at (250, 100) maps to bitmap (500, 400).
     */
    override fun invoke(offset: Offset) {
        // Calculate scale factors
        val pageWidth = imageBitmap.width
        val pageHeight = imageBitmap.height
        val imageViewWidth = imageSize.value.width
        val imageViewHeight = imageSize.value.height
        // Calculate the scale while preserving aspect ratio
        val scaleFactor =
            (imageViewWidth.toFloat() / pageWidth)
                .coerceAtMost(imageViewHeight.toFloat() / pageHeight)
        val renderedWidth = pageWidth * scaleFactor
        val renderedHeight = pageHeight * scaleFactor
        // Calculate offsets if image is centered in the view (ContentScale.Fit)
        val xOffset = (imageViewWidth - renderedWidth) / 2
        val yOffset = (imageViewHeight - renderedHeight) / 2
        // Convert touch coordinates to bitmap coordinates
        val bitmapX = (offset.x - xOffset) / scaleFactor
        val bitmapY = (offset.y - yOffset) / scaleFactor
        checkLinkClickInPdf(pageNumber, bitmapX, bitmapY, scale)
    }
}
