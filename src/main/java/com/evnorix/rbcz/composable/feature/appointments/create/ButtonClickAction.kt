/*
 * Turns a nullable click callback into a function that does nothing when it is null.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

class ButtonClickAction(private val onButtonClick: (() -> Unit)?) : () -> Unit {
    override fun invoke(): Unit = onButtonClick?.invoke() ?: Unit
}
