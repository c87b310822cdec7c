/*
 * A file-private singleton callback that returns the same value, 3, on every call.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction1 : () -> Int {
    override fun invoke(): Int = 3

}
