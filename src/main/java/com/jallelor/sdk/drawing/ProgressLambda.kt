/*
 * Lets the container take Int updates as a one-argument function; setProgress and invoke both
 * route into AnimatedContainer.dispatch.
 */
package com.jallelor.sdk.drawing

import kotlin.jvm.internal.Lambda

internal class ProgressLambda(private val view: AnimatedContainer) : Lambda<Unit>(1), (Int) -> Unit {

    // Forwards the value to the container.
    private fun updateProgressState(progress: Int) {
        // Progress also fills dispatch's last argument.
        AnimatedContainer.dispatch(arrayOf<Any?>(view, progress), -1831409838, 1831409846, progress)
    }

    fun setProgress(progress: Int) {
        updateProgressState(progress)
    }

    override fun invoke(progress: Int) {
        updateProgressState(progress)
    }
}
