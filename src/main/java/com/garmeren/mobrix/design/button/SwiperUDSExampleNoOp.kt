/*
 * Singleton () -> Unit whose invocation returns at once, with no effect.
 */
package com.garmeren.mobrix.design.button

private data object SwiperUDSExampleNoOp : () -> Unit {
    override fun invoke() {}
}
