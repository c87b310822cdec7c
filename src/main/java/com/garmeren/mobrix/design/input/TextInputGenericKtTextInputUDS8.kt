/*
 * Private singleton no-argument function whose invoke does nothing and returns Unit.
 */
package com.garmeren.mobrix.design.input

private object TextInputGenericKtTextInputUDS8 : Function0<Unit> {
    override fun invoke() {}
}
