/*
 * Another shared no-argument callback that, like ScreenCallback5, does nothing when called.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

internal object ScreenCallback9 : () -> Unit {
    override fun invoke() = Unit
}
