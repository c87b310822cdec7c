package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.runtime.MutableState

/**
 * Most inner class for the [InsuranceQuestionsScreen] consisting of its logic in one place.
 *
 * @param allAnswered - state holding true if all questions were answered, otherwise false
 */
internal class MarkAllAnsweredAction(
    private val allAnswered: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This only ever sets true; nothing in this action sets the state back to false.
        allAnswered.value = true
    }
}
