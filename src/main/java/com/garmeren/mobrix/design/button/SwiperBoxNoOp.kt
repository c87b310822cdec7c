/*
 * Shared no-op () -> Unit callback, held as one singleton object.
 */
package com.garmeren.mobrix.design.button

private data object SwiperBoxNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
