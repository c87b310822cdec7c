package com.jallelor.sdk.constant

import android.graphics.Rect
import com.jallelor.sdk.events.floatholder.floatintevent.RectBundle

/**
 * runEmit suspends, so call it from a coroutine; the bundle receives rectangles in crop, preview,
 * face, overlay order.
 */
internal class RectFlowEmitter(
    private val source: CaptureController,
    private val cropRect: Rect,
    private val previewRect: Rect,
    private val faceRect: Rect,
    private val overlayRect: Rect
) {
    // Publishes the four rectangles as one bundle on the controller's shared flow.
    suspend fun runEmit() = source.getFeatureFlow().emit(
        RectBundle(
            cropRect,
            previewRect,
            faceRect,
            overlayRect
        )
    )
}
