/*
 * A file-private singleton callback with an empty body, visible only within this file.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction6 : () -> Unit {
    override fun invoke() {
    }

}
