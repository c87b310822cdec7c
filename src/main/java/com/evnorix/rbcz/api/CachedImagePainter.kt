package com.evnorix.rbcz.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * A painter for an image the server names by address (banner, offer, merchant logo); Coil loads
 * it once and keeps it in its memory and disk caches.
 */
@Composable
fun rememberCachedImagePainter(model: Any?): Painter = rememberAsyncImagePainter(model)
