/*
 * Draws the AML question part from a question list held in Compose state, passing each click on to
 * the given handler.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.evnorix.rbcz.applications.utils.AmlQuestion

internal class CurrentAccountStep2Lambda5(
    private val amlQuestions: State<List<AmlQuestion>?>,
    private val onClick: (AmlQuestion) -> Unit
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // Reading value here makes this recompose when the list changes; a null list draws
        // nothing.
        val list = amlQuestions.value
        if (list != null) {
            AmlPart(list, onClick)
        }
    }
}
