/*
 * Hosts composable content in a remembered ComposeView through AndroidView and draws that view to
 * a Bitmap whenever the request key changes to a non-null value. Content and callback come from
 * updated-state holders, so each capture uses the latest ones passed.
 */
package com.evnorix.rbcz.composable.common.components

import android.graphics.Bitmap
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
fun CaptureContent(
    captureRequestKey: Any? = null,
    onBitmapCaptured: (Bitmap) -> Unit,
    content: @Composable () -> Unit
) {
    // Always invoke the most recent callback
    val latestCapturedCallback = rememberUpdatedState(onBitmapCaptured)
    // Always render the most recent content
    val latestContent = rememberUpdatedState(content)
    val context = LocalContext.current
    // Remember ComposeView so reference can be reused inside LaunchedEffect
    val composeView = remember { ComposeView(context) }

    AndroidView(
        factory = {
            composeView.apply {
                // The factory runs once, so reading latestContent here lets new content show
                // without recreating the view.
                setContent {
                    Surface(color = UnifiedDesignSystemTheme.instance.colors.background) {
                        latestContent.value()
                    }
                }
            }
        }
    )

    // Restarts only when the key changes, so each new non-null key gives one capture and a
    // repeated key gives none.
    LaunchedEffect(captureRequestKey) {
        if (captureRequestKey != null) {
            // Capture on a later pass of the view's message queue
            composeView.post {
                // drawToBitmap needs the view to be laid out, which is why this runs in a posted
                // block.
                val bitmap = composeView.drawToBitmap()
                latestCapturedCallback.value.invoke(bitmap)
            }
        }
    }
}
