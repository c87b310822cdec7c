/*
 * Graphics-layer block that makes whatever layer it is applied to 90% opaque, with alpha set to
 * 0.9.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Sets the alpha of the overlay.
 */
private data object OverlayAlphaBlock : (GraphicsLayerScope) -> Unit
{
    override operator fun invoke(p1: GraphicsLayerScope) = with(p1) { alpha = .9f }
}
