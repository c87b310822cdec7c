/*
 * Text change handler for one input question, keeping the field's text and the question's answer
 * in step.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput

private class AmlRegulatoryScreenContentInputChange(
    private val question: AmlQuestion,
    private val inputState: MutableState<String>
) : (String) -> Unit {
    /**
     * Requires question to be an AmlQuestionInput, or the cast below throws ClassCastException;
     * the typed text itself is stored as the answerId.
     */
    override fun invoke(value: String) {
        inputState.value = value

        // set corresponding answer for this input question
        (question as AmlQuestionInput).answerId = value
    }
}
