/*
 * A shared Boolean callback that ignores its argument and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

internal object ScreenCallback6 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
