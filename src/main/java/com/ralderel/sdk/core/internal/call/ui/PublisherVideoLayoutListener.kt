/*
 * One-shot global layout listener that waits until the publisher container has a nonzero size,
 * sizes the publisher's video view to it, rebuilds the container with that view and the status
 * overlay, sets the status content, then unregisters itself.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ralderel.sdk.core.internal.call.model.CallPublisher

internal class PublisherVideoLayoutListener(
    private val layout: MultiParticipantViewLayout,
    private val publisher: CallPublisher
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Before measurement a side can be 0; returning early keeps the listener registered for
        // the next layout pass.
        if (layout.publisherContainer.width == 0 || layout.publisherContainer.height == 0) {
            return
        }
        publisher.videoView?.layoutParams = ViewGroup.LayoutParams(
            layout.publisherContainer.width,
            layout.publisherContainer.height
        )
        // Detaches earlier children, then adds the video first and the status second, so the
        // status is drawn above it.
        layout.publisherContainer.removeAllViews()
        publisher.videoView?.let { layout.publisherContainer.addView(it) }
        layout.publisherContainer.addView(layout.publisherStatus)
        layout.publisherStatus.setContent {
            layout.setPublisherStatusIndicator(layout.callUiProperties)
        }
        layout.publisherContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
