package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiWithInput
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import com.evnorix.rbcz.applications.utils.AmlQuestionSingleWithInput

@Composable
private fun QuestionMulti(
    question: AmlQuestionMulti,
    selected: List<Int>,
    onSelect: (Int, Boolean) -> Unit,
    input: String,
    onInputChange: (String) -> Unit,
    isInputValid: Boolean
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the with-input variant can have a custom answer; plain questions always pass false
        // to the input below.
        val isCustomSelected = if (question is AmlQuestionMultiWithInput) {
            selected.contains(question.customOptionId)
        } else {
            false
        }
        // The id, not the position, is reported through onSelect; the index only marks the last
        // choice.
        for ((index, id) in question.choices.withIndex()) {
            // The flag passed along is whether the answer is selected at the moment of the click
            val selectAnswer = { onSelect(id, selected.contains(id)) }
            // The third argument is false only for the last choice, and only while the custom
            // option is not selected; with three choices and no custom answer it is true, true,
            // false.
            QuestionOption(selected.contains(id), question.getAnswerText(id), isCustomSelected || index != question.choices.lastIndex, selectAnswer)
        }
        QuestionInput(question, isCustomSelected, isInputValid, input, onInputChange)
    }
}

@Composable
private fun QuestionSingle(
    question: AmlQuestionSingle,
    selected: Int?,
    input: String,
    onSelect: (Int) -> Unit,
    onInputChange: (String) -> Unit,
    isInputValid: Boolean
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isCustomSelected = if (question is AmlQuestionSingleWithInput) {
            selected == question.matchValue
        } else {
            false
        }
        for ((index, choice) in question.options.withIndex()) {
            val isSelected = selected != null && choice == selected
            val selectAnswer = { onSelect(choice) }
            // Same rule as the multi-choice list: only the last option gets false, unless the
            // custom answer is selected.
            QuestionOption(isSelected, question.getAnswerText(choice), isCustomSelected || index != question.options.lastIndex, selectAnswer)
        }
        QuestionInput(question, isCustomSelected, isInputValid, input, onInputChange)
    }
}
