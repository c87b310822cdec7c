package com.ralderel.sdk.core.internal.ui.utils

import android.content.Context
import android.view.View

/**
 * View helpers of the chat UI.
 */
object UiUtil {

    /**
     * True when the view and all its ancestors are visible and it is attached to a window.
     */
    @JvmStatic
    fun isEffectivelyVisible(view: View): Boolean = view.isShown

    /**
     * Fades the view out over the duration, hides it and then runs onEnd.
     */
    @JvmStatic
    fun fadeOut(view: View, duration: Long, onEnd: () -> Unit) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            onEnd()
        }.start()
    }

    /**
     * Pixels to density-independent pixels on the context's display.
     */
    @JvmStatic
    fun toDp(px: Float, context: Context): Float = px / context.resources.displayMetrics.density
}
