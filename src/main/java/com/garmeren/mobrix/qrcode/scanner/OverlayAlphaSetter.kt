/*
 * Graphics-layer block that sets the layer alpha to 0.99, just below fully opaque, each time it is
 * applied.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object OverlayAlphaSetter: (GraphicsLayerScope) -> Unit {
	override fun invoke(layerScope: GraphicsLayerScope)
	{ layerScope.alpha = 0.99f }
}
