/*
 * Singleton zero-argument function object whose invoke does nothing, returning Unit.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private object PreviewNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
