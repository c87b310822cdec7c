/*
 * Pushes new window layout parameters to the overlay view while it is attached to the window
 * manager.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.WindowManager
import com.ralderel.sdk.core.internal.ui.dragabble.OverlayDraggableListener

class OverlayLayoutListener internal constructor(
    private val layout: RoundRelativeLayout,
    private val windowManager: WindowManager
) : OverlayDraggableListener {
    override fun applyLayoutParams(params: WindowManager.LayoutParams) {
        // A null parent means the view is not attached, and updateViewLayout would then throw.
        if (layout.parent != null) {
            windowManager.updateViewLayout(layout, params)
        }
    }
}
