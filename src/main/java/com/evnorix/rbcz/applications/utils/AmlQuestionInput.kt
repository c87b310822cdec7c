/*
 * A questionnaire question that holds at most one answer id. The id is loaded by setItems or
 * readCurrentAccountAnswers and exported by buildQuestionnaireItem or writeCurrentAccountAnswers.
 * RSTS answers are neither read nor written.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.CurrentAccountAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.RstsAmlWizardAnswers
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem

class AmlQuestionInput(
    questionNumber: Int,
    titleRes: Int,
    valid: Boolean = true,
    optional: Boolean = true
) : AmlQuestion(questionNumber, titleRes, optional, valid) {

    var answerId: String? = null

    /**
     * An invalid or mandatory question counts as answered whatever answerId holds; only a valid
     * optional one needs an id.
     */
    override fun isAnswered() = !isValid || !isOptional || answerId != null

    override fun setItems(items: List<AmlQuestionnaireItem>) {
        // Question 20 matches questionId "20"; only the first answer id is kept, and no match
        // yields null.
        answerId = items.firstOrNull { questionNumber.toString() == it.questionId }
            ?.answerIds
            ?.firstOrNull()
    }

    /**
     * Yields null when there is no answer, so no item is built.
     */
    override fun buildQuestionnaireItem() =
        answerId?.let { AmlQuestionnaireItem(
            questionId = questionNumber.toString(),
            answerIds = listOf(it)
        ) }

    override fun summarize(full: Boolean) = answerId

    override fun readRstsAnswers(answers: RstsAmlWizardAnswers) {
    }

    override fun writeRstsAnswers(answers: RstsAmlWizardAnswers) {
    }

    override fun readCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        // Only question 20 maps to the job field; any other number clears the answer.
        answerId = when (questionNumber){
            20 -> answers.job
            else -> null
        }
    }

    override fun writeCurrentAccountAnswers(answers: CurrentAccountAmlWizardAnswers) {
        // An invalid question writes null, so job is cleared for question 20.
        if (!isValid) answerId = null
        when (questionNumber){
            20 -> answers.job = answerId
        }
    }
}
