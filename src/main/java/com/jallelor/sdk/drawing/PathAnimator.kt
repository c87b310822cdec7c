package com.jallelor.sdk.drawing

/**
 * A Function1 implementation that builds a Path from the container's shape for the given value,
 * stores it on the AnimatedContainer and redraws it.
 */
internal class PathAnimator(private val view: AnimatedContainer) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        updateAlpha(alpha)
    }

    private fun updateAlpha(alpha: Float) {
        animatePath(alpha)
    }

    private fun animatePath(alpha: Float) {
        // The path must be replaced before invalidate so the next draw uses the new shape.
        view.shapePath = view.pathShape.toPath(alpha)
        view.invalidate()
    }
}
