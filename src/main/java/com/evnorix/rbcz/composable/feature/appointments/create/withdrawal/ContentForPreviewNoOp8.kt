/*
 * Singleton Function0 object; calling it has no effect and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private object PreviewNoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
