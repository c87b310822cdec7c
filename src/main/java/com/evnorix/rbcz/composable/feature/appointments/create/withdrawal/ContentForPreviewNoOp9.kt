/*
 * Stateless singleton usable as () -> Unit; invoking it does nothing.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private object PreviewNoOpHandler : Function0<Unit> {
    override fun invoke() {
    }
}
