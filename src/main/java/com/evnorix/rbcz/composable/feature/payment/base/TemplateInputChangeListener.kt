/*
 * Hands each new text to setInputTextC with the held state, then calls checkTemplateDataChanged,
 * so the check runs after the update.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

internal class TemplateInputChangeListener(
    private val checkTemplateDataChanged: () -> Unit,
    private val vs: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        setInputTextC(vs, value)
        checkTemplateDataChanged.invoke()
    }
}
