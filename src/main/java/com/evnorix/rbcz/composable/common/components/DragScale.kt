/*
 * Scales a drag value to three tenths, so 10f becomes 3f; callers can share one instance.
 */
package com.evnorix.rbcz.composable.common.components

internal class DragScale : (Float) -> Float {
    override fun invoke(value: Float): Float = value * 0.3f

    companion object {
        val instance: DragScale = DragScale()
    }
}
