/*
 * Reacts to minimize events for the picture-in-picture overlay. When minimized, it picks which
 * side the arrow is drawn on. When restored, it moves the overlay through RalderelAvatarUI.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.WindowManager
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableOverlay
import com.ralderel.sdk.core.internal.ui.dragabble.MinimizeEvent
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import io.reactivex.rxjava3.functions.Consumer

internal class PipMinimizeListener(
    private val layout: RoundRelativeLayout,
    private val overlay: DraggableOverlay,
    private val ui: CallUi,
    private val manager: WindowManager
) : Consumer<MinimizeEvent> {
    override fun accept(event: MinimizeEvent) {
        // Posting defers the change to the view's UI-thread message queue, so events arriving on
        // other threads still touch the view safely.
        layout.post {
            updateLayout(
                event,
                layout,
                overlay,
                ui,
                manager
            )
        }
    }

    private fun updateLayout(
        event: MinimizeEvent,
        aspectRatioFrameLayout: RoundRelativeLayout,
        draggableOverlay: DraggableOverlay,
        ui: CallUi,
        windowManager: WindowManager
    ) {
        // Minimized and animated gives a right-side arrow; minimized without animation gives a
        // left-side arrow.
        if (event.minimized) {
            if (event.animated) {
                aspectRatioFrameLayout.arrowPos = RoundRelativeLayout.ArrowPos.Right
            } else {
                aspectRatioFrameLayout.arrowPos = RoundRelativeLayout.ArrowPos.Left
            }
        } else {
            // On restore the arrow is left as it was, and the position is recomputed from the
            // overlay's layout parameters and the screen width.
            RalderelAvatarUI.updateOverlayPosition(
                draggableOverlay.layoutParams,
                aspectRatioFrameLayout,
                ui.screenSize.x,
                windowManager
            )
        }
    }
}
