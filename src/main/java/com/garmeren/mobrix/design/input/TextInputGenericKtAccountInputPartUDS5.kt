/*
 * Private singleton no-argument function whose invoke does nothing and returns Unit.
 */
package com.garmeren.mobrix.design.input

private object TextInputGenericKtAccountInputPartUDS5 : Function0<Unit> {
    override fun invoke() {}
}
