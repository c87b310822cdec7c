/*
 * Action that does nothing when invoked, usable as an inert callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

private object SummaryContentEmptyAction1 : () -> Unit {
    operator override fun invoke() {
    }
}
