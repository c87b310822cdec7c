/*
 * Layout callback that stores the measured pixel size of the page image in shared state, so every
 * holder of that state sees the latest size.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal class ImageContentSizeChange(
    private val imageSize: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        imageSize.value = coordinates.size
    }
}
