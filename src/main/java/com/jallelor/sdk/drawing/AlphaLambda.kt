package com.jallelor.sdk.drawing

import android.graphics.Paint
import kotlin.jvm.internal.Lambda

/**
 * Callable as a one-argument function or through setAlpha; both routes run the same update.
 */
internal class AlphaLambda(private val view: AnimatedContainer) : Lambda<Unit>(1), (Int) -> Unit {

    // Sets the alpha on both paints the container hands out for these keys, then redraws.
    private fun commitAlpha(alpha: Int) {
        (AnimatedContainer.dispatch(arrayOf<Any?>(view), 1495184319, -1495184294, System.currentTimeMillis().toInt()) as Paint).alpha = alpha
        (AnimatedContainer.dispatch(arrayOf<Any?>(view), -820633722, 820633758, System.currentTimeMillis().toInt()) as Paint).alpha = alpha
        // Redraw only after both paints change, so one frame shows them together.
        view.invalidate()
    }

    fun setAlpha(alpha: Int) {
        commitAlpha(alpha)
    }

    override fun invoke(alpha: Int) {
        commitAlpha(alpha)
    }
}
