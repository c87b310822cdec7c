/*
 * Holds a multi-choice AML question's selected answer ids and moves them between questionnaire
 * items, current-account wizard answers and summary text. setItems or readCurrentAccountAnswers
 * replaces the selection, and the build and summary methods read it back as null when nothing is
 * selected. Only question 24 is mapped, to incomeSources.
 */
package com.evnorix.rbcz.applications.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem

@StabilityInferred(parameters = 0)
open class AmlQuestionMulti(
    questionNumber: Int,
    maxAnswers: Int,
    val choices: List<Int>,
    optional: Boolean = true,
    visible: Boolean = true,
) :
    AmlQuestion(questionNumber, maxAnswers, optional, visible) {

    var selectedChoices: List<Int> = mutableListOf()

    override fun buildQuestionnaireItem(): AmlQuestionnaireItem? {
        return if (selectedChoices.isEmpty()) null else AmlQuestionnaireItem(
            questionId = questionNumber.toString(),
            answerIds = selectedChoices.map { it.toString() }
        )
    }

    override fun summarize(compact: Boolean): String? {
        if (selectedChoices.isEmpty()) return null
        val delimiter = if (compact) ", " else "\n"
        // Choices without text give empty entries; choices 1 and 3 in compact mode give "text1,
        // text3".
        return selectedChoices.joinToString(delimiter) { getAnswerText(it).orEmpty() }
    }

    /**
     * Only a valid optional question with no selection counts as unanswered.
     */
    override fun isAnswered(): Boolean = !isValid || !isOptional || selectedChoices.isNotEmpty()

    /**
     * A non-integer id makes toInt throw, and a missing item leaves an empty selection.
     */
    override fun setItems(items: List<AmlQuestionnaireItem>) {
        // Restore the selected answer ids stored for this question, if any
        selectedChoices = items
            .find { it.questionId == questionNumber.toString() }?.answerIds
            ?.filterNotNull()
            ?.map { it.toInt() }
            ?.toMutableList() ?: mutableListOf()
    }

    override fun readCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        selectedChoices = when (questionNumber) {
            24 -> answers.incomeSources?.map { it.toInt() }?.toMutableList() ?: mutableListOf()
            else -> mutableListOf()
        }
    }

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
    }

    override fun writeCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        // An invalid question drops its selection first, so question 24 then writes an empty list.
        if (!isValid) selectedChoices = mutableListOf()
        when (questionNumber) {
            24 -> answers.incomeSources = selectedChoices.map { it.toString() }
        }
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
    }

}
