/*
 * A file-private singleton callback with no parameters; calling it changes nothing.
 */
package com.garmeren.mobrix.design.carousel

private object CardContainerAction : () -> Unit {
    override fun invoke() {
    }

}
