package com.jallelor.sdk.drawing

import android.graphics.Path
import kotlin.jvm.internal.Lambda

internal class PathLambda(private val view: AnimatedContainer) : Lambda<Unit>(1), (Float) -> Unit {

    // Builds a path from the container's shape for the given value, hands it back to the container and redraws.
    private fun applyPathImmediate(scale: Float) {
        // The shape is fetched on every call, so each value builds from whatever shape the
        // container holds then.
        val shape = AnimatedContainer.dispatch(arrayOf<Any?>(view), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape
        val path = PathShape.dispatch(arrayOf<Any?>(shape, scale), -2103569186, 2103569188, System.identityHashCode(shape)) as Path
        AnimatedContainer.dispatch(arrayOf<Any?>(view, path), 1754227032, -1754227004, System.currentTimeMillis().toInt())
        // The new path is handed over before invalidating so the redraw uses it.
        view.invalidate()
    }

    /**
     * Named offset here, but it becomes the path builder's scale argument.
     */
    fun setOffset(offset: Float) {
        applyPathImmediate(offset)
    }

    override fun invoke(offset: Float) {
        applyPathImmediate(offset)
    }
}
