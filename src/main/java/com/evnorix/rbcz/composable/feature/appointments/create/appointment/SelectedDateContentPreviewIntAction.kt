/*
 * Singleton (Int) -> Unit that ignores its time argument and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

internal object SelectedDateContentPreviewIntAction : (Int) -> Unit {
    override fun invoke(time: Int) = Unit
}
