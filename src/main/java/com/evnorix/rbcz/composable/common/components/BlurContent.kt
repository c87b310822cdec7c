/*
 * Wraps Compose content in a BlurView: the radius is converted to pixels, AndroidView builds the
 * BlurView, and a ComposeView nested inside it renders the content.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BlurContent(
    modifier: Modifier = Modifier,
    blurRadius: Dp = 8.dp,
    contentColor: Color = LocalContentColor.current,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The radius is converted with the current screen density, so 8.dp at density 2.0 gives 16f
    // pixels.
    val radiusPx = with(LocalDensity.current) { blurRadius.toPx() }

    // The blur is drawn by a classic BlurView that hosts the Compose content
    AndroidView(
        factory = {
            BlurView(context).apply {
                // Radius and colour are set only in factory, which AndroidView runs when the view
                // is first created.
                setBlurRadius(radiusPx)
                setBlurColor(contentColor.toArgb())

                val composeView = ComposeView(context)
                composeView.setContent { content() }

                addView(composeView)
            }
        },
        modifier = modifier
    )
}
