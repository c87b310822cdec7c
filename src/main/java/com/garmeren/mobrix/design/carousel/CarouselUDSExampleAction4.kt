/*
 * A file-private singleton callback typed () -> Unit; its body is empty, so calls do nothing.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction4 : () -> Unit {
    override fun invoke() {
    }

}
