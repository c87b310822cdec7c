/*
 * Shared singleton rating-change callback that accepts any Int and does nothing.
 */
package com.garmeren.mobrix.design.feedback

internal object RatingStateChangeNoOp : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
