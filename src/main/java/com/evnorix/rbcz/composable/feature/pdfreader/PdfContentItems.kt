/*
 * Fills a lazy list with one entry per page image, each drawn by showPageImage with its index, the
 * link-click callback and the scale value read when that item composes.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

internal class PdfContentItems(
    private val images: List<ImageBitmap>,
    private val checkLinkClickInPdf: (Int, Float, Float, Float) -> Unit,
    private val scale: MutableState<Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        // With key null, items are identified by their position in the list.
        it.items(
            count = images.size,
            key = null,
            contentType = { images[it]?.let { null } },
            itemContent = { index -> showPageImage(images[index], index, scale.value, checkLinkClickInPdf) },
        )
    }
}
