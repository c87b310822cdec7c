/*
 * Stateless String callback that ignores its argument, shared through one companion instance.
 */
package com.evnorix.rbcz.composable.feature.pin

class PinScreenLambda3_1 : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit

    companion object {
        val instance = PinScreenLambda3_1()
    }
}
