/*
 * A function object whose invoke does nothing.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

internal object ContentForPreview2 : () -> Unit {
    override fun invoke() {}
}
