package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import com.evnorix.rbcz.applications.utils.AmlQuestionSingleWithInput

@Composable
private fun AmlQuestionSingleContent(controller: NavHostController, single: AmlQuestionSingle) {
    // Edits live in this saveable copy and reach the question only on confirm, so leaving without
    // confirming discards them.
    var selectedAnswer by rememberSaveable { mutableStateOf(single.answer) }
    // Null for questions without a free-text field.
    var input by
        rememberSaveable { mutableStateOf(when (single) {
            is AmlQuestionSingleWithInput -> single.customInput
            else -> null
        }) }
    // Starts true so no error shows before the first confirm.
    var inputValid by
        rememberSaveable { mutableStateOf(true) }
    AmlQuestionContent(controller,
        single.titleRes,
        { renderSingleQuestion(single, selectedAnswer, input, { selectedAnswer = it }, { input = it; inputValid = true }, inputValid) },
        {
            // The answer that asks for free text is only accepted with a non-empty input
            if (single is AmlQuestionSingleWithInput && selectedAnswer == single.matchValue && input.isNullOrEmpty()) {
                // Stays on the screen and flags the input; editing the text clears the flag again.
                inputValid = false
            } else {
                if (single is AmlQuestionSingleWithInput) single.customInput = input
                single.answer = selectedAnswer
                // Pops only after both values are written back.
                controller.popBackStack()
            }
        }
    )
}


@Composable
private fun QuestionAnswer(selected: Boolean, text: String?, showDivider: Boolean, onSelect: () -> Unit) {
    ListCellUDSLocalized(
        // A missing answer text falls back to a default label
        firstCellText = ListCellUDSLabel.Label(text ?: String(fallbackLabelChars(1798063899 + 181536312 - 109)).intern()),
        trailingContent = ListCellUDSTrailing.CheckBox(selected),
        isDividerVisible = showDivider,
        onClick = onSelect
    )
}
