/*
 * Wraps a close callback so each invocation simply forwards to it.
 */
package com.evnorix.rbcz.composable.feature.documents

class ClosePickerAction(private val onClosePicker: () -> Unit) : () -> Unit {

    override fun invoke() = onClosePicker()
}
