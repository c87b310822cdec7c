/*
 * A private singleton callback with no arguments whose invoke does nothing.
 */
package com.garmeren.mobrix.design.bars

private object NavigationBarUDSExampleLambda1 : (() -> Unit) {
    override fun invoke() {}
}
