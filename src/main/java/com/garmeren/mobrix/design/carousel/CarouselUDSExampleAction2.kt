/*
 * A file-private singleton no-argument callback; invoking it returns Unit without side effects.
 */
package com.garmeren.mobrix.design.carousel

private object CarouselUDSExampleAction2 : () -> Unit {
    override fun invoke() {
    }

}
