package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps the text of the ATM and card payment limit fields of the debit card limits step.
 */
internal object LimitsSectionHelper {

    fun updateAtmFieldValue(textFieldAtmValue: MutableState<TextFieldValue>, value: TextFieldValue) {
        textFieldAtmValue.value = value
    }

    fun updatePosFieldValue(textFieldPosValue: MutableState<TextFieldValue>, value: TextFieldValue) {
        textFieldPosValue.value = value
    }
}
