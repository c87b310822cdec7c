/*
 * Wraps a continue callback as a no-argument function that forwards every call to it.
 */
package com.evnorix.rbcz.composable.common.screen

class ConsentsOnContinueLambda : Function0<Unit> {
    private val onContinue: () -> Unit

    override fun invoke(): Unit = onContinue.invoke()

    constructor(onContinue: () -> Unit) : super() {
        this.onContinue = onContinue
    }
}
