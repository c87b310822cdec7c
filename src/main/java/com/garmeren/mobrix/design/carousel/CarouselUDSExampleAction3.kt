/*
 * A file-private singleton no-argument callback whose empty body makes each call a no-op.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction3 : () -> Unit {
    override fun invoke() {
    }

}
