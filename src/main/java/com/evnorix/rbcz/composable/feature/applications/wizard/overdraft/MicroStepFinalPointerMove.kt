/*
 * Adapts MicroDocumentViewModel.handleTap to a function of type (Int, Float, Float, Float), so it
 * can be passed where such a callback is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

internal class MicroStepFinalPointerMove(
    private val receiver: MicroDocumentViewModel
) : (Int, Float, Float, Float) -> Unit {
    fun onPointerMove(requestedOrientation: Int, x: Float, y: Float, scale: Float) = receiver.handleTap(
        requestedOrientation,
        x,
        y,
        scale
    )

    /**
     * The positional parameters map in order to orientation, x, y and scale.
     */
    override operator fun invoke(p1: Int, p2: Float, p3: Float, p4: Float) = onPointerMove(
        requestedOrientation = p1,
        x = p2,
        y = p3,
        scale = p4
    )
}
