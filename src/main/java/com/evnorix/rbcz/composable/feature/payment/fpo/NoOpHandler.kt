/*
 * Singleton no-argument callback; invoking it has no effect.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

internal object NoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
