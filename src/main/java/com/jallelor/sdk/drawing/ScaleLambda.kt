/*
 * Lets the container take Float updates as a one-argument function; setScale and invoke both route
 * into AnimatedContainer.dispatch.
 */
package com.jallelor.sdk.drawing

import kotlin.jvm.internal.Lambda

internal class ScaleLambda(private val view: AnimatedContainer) : Lambda<Unit>(1), (Float) -> Unit {

    // Forwards the value to the container.
    private fun applyScale(scale: Float) {
        // The last argument is the container's identity hash.
        AnimatedContainer.dispatch(arrayOf<Any?>(view, scale), 1035885400, -1035885391, System.identityHashCode(view))
    }

    fun setScale(scale: Float) {
        applyScale(scale)
    }

    override fun invoke(scale: Float) {
        applyScale(scale)
    }
}
