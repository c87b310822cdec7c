/*
 * Link-click callback that forwards each tap's page number, bitmap coordinates and scale to
 * onLinkClick, whose body is empty.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

internal object PdfReaderScreenPreviewLinkClick : (Int, Float, Float, Float) -> Unit {
    override fun invoke(
        pageNumber: Int,
        bitmapX: Float,
        bitmapY: Float,
        scale: Float,
    ) = onLinkClick(pageNumber, bitmapX, bitmapY, scale)

    fun onLinkClick(
        pageNumber: Int,
        bitmapX: Float,
        bitmapY: Float,
        scale: Float,
    ) {
    }
}
