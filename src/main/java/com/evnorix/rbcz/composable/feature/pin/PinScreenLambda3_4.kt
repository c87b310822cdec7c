/*
 * Stateless no-argument callback that does nothing, shared through one companion instance.
 */
package com.evnorix.rbcz.composable.feature.pin

class PinScreenLambda3_4 : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val instance = PinScreenLambda3_4()
    }
}
