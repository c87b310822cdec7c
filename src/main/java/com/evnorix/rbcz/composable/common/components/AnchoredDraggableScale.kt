/*
 * Halves a drag distance, so 40f becomes 20f.
 */
package com.evnorix.rbcz.composable.common.components

private object AnchoredDraggableScale : (Float) -> Float {
    override fun invoke(distance: Float) = distance * 0.5f
}
