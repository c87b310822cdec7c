/*
 * Sets the shared allAnswered state to true; this action never sets it back to false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState

class SetAllAnsweredAction(
    private val allAnswered: MutableState<Boolean>,
) : (() -> Unit) {

    override fun invoke() {
        allAnswered.value = true
    }

}
