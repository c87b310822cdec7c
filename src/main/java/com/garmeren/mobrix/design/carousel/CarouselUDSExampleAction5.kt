/*
 * A file-private singleton no-argument callback; each invocation returns immediately with Unit.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction5 : () -> Unit {
    override fun invoke() {
    }

}
