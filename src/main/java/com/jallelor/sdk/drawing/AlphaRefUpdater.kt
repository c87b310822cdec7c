package com.jallelor.sdk.drawing

import kotlin.jvm.internal.Ref

/**
 * A Function1 implementation that rebuilds the container's Path for the given value,
 * records the value in a Ref.FloatRef and redraws the AnimatedContainer.
 */
internal class AlphaRefUpdater(private val view: AnimatedContainer, private val alphaRef: Ref.FloatRef) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        applyAlpha(alpha)
    }

    private fun applyAlpha(alpha: Float) {
        updateAlphaRef(alpha)
    }

    private fun updateAlphaRef(alpha: Float) {
        // The rebuild comes first. If toPath throws, the ref keeps its old value and no redraw is
        // requested.
        view.shapePath = view.pathShape.toPath(alpha)
        alphaRef.element = alpha
        view.invalidate()
    }
}
