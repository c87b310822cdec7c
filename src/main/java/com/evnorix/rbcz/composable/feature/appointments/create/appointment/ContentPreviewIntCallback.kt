/*
 * A shared integer callback that ignores its value and does nothing.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

internal object ContentPreviewIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
