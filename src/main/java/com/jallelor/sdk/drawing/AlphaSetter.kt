package com.jallelor.sdk.drawing

/**
 * A Function1 implementation that sets alpha on an AnimatedContainer.
 */
internal class AlphaSetter(private val view: AnimatedContainer) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        applyAlpha(p1)
    }

    private fun applyAlpha(alpha: Float) {
        // The value is passed through unchanged; no clamping happens here.
        view.setAlpha(alpha)
    }
}
