/*
 * Shows AML questionnaire questions as picker list cells whose caption summarizes the current
 * answer, and recomputes the validity of dependent questions from single-choice answers.
 * QuestionItem takes its caption from questionCaption, which counts selections for multi-choice
 * and country questions and otherwise asks the question to summarize itself.
 * updateDependentQuestions changes isValid on questions 18 and 22 in the shared list, and
 * refreshQuestionDependencies replays it for every answered single question.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiCountries
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import cz.rb.app.smartphonebanking.R

@Composable
fun QuestionItem(
    question: AmlQuestion,
    showDivider: Boolean,
    onClick: (AmlQuestion) -> Unit
) {
    // A null caption falls back to a label with only the title.
    ListCellUDSLocalized(
        label = questionCaption(question)
            ?.let { ListCellUDSLabel.CaptionLabel(stringResource(question.titleRes), it) }
            ?: ListCellUDSLabel.Label(stringResource(question.titleRes)),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showDivider,
        onListCellClick = { onClick(question) }
    )
}

@Composable
fun questionCaption(question: AmlQuestion): String? =
    when (question) {
        // Multi choose question
        is AmlQuestionMulti -> itemCountText(question.selectedChoices.size)
        // Countries list
        is AmlQuestionMultiCountries -> itemCountText(question.selectedCountries.size)
        // Other questions returning just plain text summary
        else -> question.summarize(true)
    }

// Picks the text form for one item, two to four items, or five and more items
@Composable
private fun itemCountText(count: Int): String? =
    when {
        // No selection gives no caption, so the cell shows only its title.
        count == 0 -> null
        count == 1 -> stringResource(R.string.applications_wizard_step03_rsts_multiple_items_1_android, count)
        // For example, 3 selections use this form, while 5 or more fall through to the last one.
        count < 5 -> stringResource(R.string.applications_wizard_step03_rsts_multiple_items_2_android, count)
        else -> stringResource(R.string.applications_wizard_step03_rsts_multiple_items_5_android, count)
    }

// region Questionnaire logic adjust

// Questions 18 and 22 are enabled depending on the answers to questions 17 and 21
fun updateDependentQuestions(list: List<AmlQuestion>, changedQuestion: AmlQuestionSingle) {
    val qListExt = list

    when (changedQuestion.questionNumber) {
        17, 21 -> {
            // Both answers are read whenever either question changes, so questions 17 and 21 must
            // be in the list as single-choice questions.
            val q1 = qListExt.firstOrNull { it.questionNumber == 17 } as AmlQuestionSingle
            val hasOtherPoBR = q1.answer
            val q2 = qListExt.firstOrNull { it.questionNumber == 21 } as AmlQuestionSingle
            val hasAccountAbroad = q2.answer

            if (hasOtherPoBR != null) {
                // Question 18 is valid for any answer to 17 other than 79.
                qListExt.find { it.questionNumber == 18 }
                        ?.isValid = hasOtherPoBR != 79
            }
            if (hasAccountAbroad != null) {
                if (hasOtherPoBR != null) {
                    // Question 22 is valid only if 21 is answered 99 and 17 is not 79. It stays
                    // unchanged while either answer is missing.
                    qListExt.find { it.questionNumber == 22 }
                        ?.isValid = hasAccountAbroad == 99 && hasOtherPoBR != 79
                }
            }
        }
    }
}
// endregion

fun refreshQuestionDependencies(list: List<AmlQuestion>?) {
    list?.forEach { question ->
        if (question is AmlQuestionSingle && question.answer != null) {
            // Each answered single question triggers a recompute, but only questions 17 and 21
            // change anything. A null list does nothing.
            updateDependentQuestions(list, question)
        }
    }
}
