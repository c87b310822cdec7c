/*
 * Stores new text for a multi-input answer and sets it valid again, so an earlier validation error
 * clears as soon as the user types.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState

internal class MultiInputChangeAction(private val input: MutableState<String>, private val inputValid: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(value: String) {
        input.value = value
        inputValid.value = true
    }
}
